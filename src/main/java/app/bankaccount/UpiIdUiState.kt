/*
 * Holds the boolean flags that drive a UPI-ID entry screen, all false by default. Because the
 * fields are var, a caller can change them in place or swap in a fresh copy.
 */
package app.bankaccount

data class UpiIdUiState(
    var isUPIIdNotValid: Boolean = false,
    var showSelectedUpiIdError: Boolean = false,
    var showUpiIdError: Boolean = false,
    var isSubmitBtnEnabled: Boolean = false,
    var isNewUpiIdIsValid: Boolean = false,
    var isSelectedUpiIdValid: Boolean = false,
    var enableScrollWhenRightSideClicked: Boolean = false,
    var upiIdExtensionData: Boolean = false
) {
    /**
     * All eight flags must be given; the result is a new instance made with the data-class copy,
     * and the receiver stays unchanged.
     */
    fun copyWithFlags(
        isUPIIdNotValid: Boolean,
        showSelectedUpiIdError: Boolean,
        showUpiIdError: Boolean,
        isSubmitBtnEnabled: Boolean,
        isNewUpiIdIsValid: Boolean,
        isSelectedUpiIdValid: Boolean,
        enableScrollWhenRightSideClicked: Boolean,
        upiIdExtensionData: Boolean
    ): UpiIdUiState {
        return copy(
            isUPIIdNotValid =isUPIIdNotValid,
            showSelectedUpiIdError =showSelectedUpiIdError,
            showUpiIdError =showUpiIdError,
            isSubmitBtnEnabled =isSubmitBtnEnabled,
            isNewUpiIdIsValid =isNewUpiIdIsValid,
            isSelectedUpiIdValid =isSelectedUpiIdValid,
            enableScrollWhenRightSideClicked =enableScrollWhenRightSideClicked,
            upiIdExtensionData =upiIdExtensionData
        )
    }
}
