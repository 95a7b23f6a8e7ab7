package address2

import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel

data class ManageAddressUiState(
    val showNoAddress: Boolean = false,
    val addressList: List<CommonAddressViewModel> = emptyList()
) {
    /**
     * Sets only the flag; any existing address list is kept.
     */
    fun withNoAddress(): ManageAddressUiState = copy(showNoAddress = true)
    /**
     * Replaces the list without clearing showNoAddress.
     */
    fun withAddressList(list: List<CommonAddressViewModel>): ManageAddressUiState = copy(addressList = list)
}
