package address2

import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel

/**
 * A plain class, not a data class: the addresses compare by id alone, so a list with a new
 * default equals the old one, and the page's state flow would drop it as unchanged.
 */
class ManageAddressUiState(
    val showNoAddress: Boolean = false,
    val addressList: List<CommonAddressViewModel> = emptyList()
) {
    /**
     * Sets only the flag; any existing address list is kept.
     */
    fun withNoAddress(): ManageAddressUiState = ManageAddressUiState(true, addressList)
    /**
     * Replaces the list without clearing showNoAddress.
     */
    fun withAddressList(list: List<CommonAddressViewModel>): ManageAddressUiState = ManageAddressUiState(showNoAddress, list)
}
