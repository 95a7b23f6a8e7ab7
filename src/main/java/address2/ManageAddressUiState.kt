package address2

data class ManageAddressUiState(
    val showNoAddress: Boolean = false,
    val addressList: List<Any> = emptyList()
) {
    /**
     * Sets only the flag; any existing address list is kept.
     */
    fun withNoAddress(): ManageAddressUiState = copy(showNoAddress = true)
    /**
     * Replaces the list without clearing showNoAddress.
     */
    fun withAddressList(list: List<Any>): ManageAddressUiState = copy(addressList = list)
}
