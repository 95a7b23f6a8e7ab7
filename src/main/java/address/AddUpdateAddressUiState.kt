/*
 * Holds the mutable validation flags for the add/update address form. Most fields come in pairs:
 * an "InValid" flag for the check result and a "show…Error" flag for whether the error is shown.
 * Address lane and other address have only the InValid flag, and pin code has only the show flag.
 */
package address

public data class AddUpdateAddressUiState(
    var isFirstNameInValid: Boolean = false,
    var showFirstNameError : Boolean = false,

    var isLastNameInValid: Boolean = false,
    var showLastNameError : Boolean = false,

    var isMobileNumberInValid: Boolean = false,
    var showMobileNumberError: Boolean = false,

    var isAddressLaneInValid: Boolean = false,
    var isStreetNameInValid: Boolean = false,
    var showStreetNameError: Boolean = false,
    var showPinCodeError: Boolean = false,
    var isOtherAddressInValid: Boolean = false
) {
    /**
     * Lists all eleven flags by name. It overrides the data-class default, so any field added
     * later must also be added here to appear in the output.
     */
    override fun toString(): String {
        return "AddUpdateAddressUiState(" +
                "isFirstNameInValid=$isFirstNameInValid, " +
                "showFirstNameError=$showFirstNameError, " +
                "isLastNameInValid=$isLastNameInValid, " +
                "showLastNameError=$showLastNameError, " +
                "isMobileNumberInValid=$isMobileNumberInValid, " +
                "showMobileNumberError=$showMobileNumberError, "+
                "isAddressLaneInValid=$isAddressLaneInValid, "+
                "isStreetNameInValid=$isStreetNameInValid, "+
                "showStreetNameError=$showStreetNameError, "+
                "showPinCodeError=$showPinCodeError, "+
                "isOtherAddressInValid=$isOtherAddressInValid)"
    }
}
