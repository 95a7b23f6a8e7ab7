/*
 * Holds the bank account form's state as nine Boolean flags: per-field validation errors, save and
 * validity status, the submit button and an API error flag.
 */
package app.bankaccount

/**
 * The fields are var, but StateFlow only notifies collectors when a new, unequal instance is
 * assigned, so callers replace the whole object instead of changing a field.
 */
data class BankAccountUiState(
    var isAccountUserNameIsNotValid: Boolean = false,
    var isBankAccountNumberNotValid: Boolean = false,
    var isReBankAccountNumberNotValid: Boolean = false,
    var isBankAccountIFSCNumberNotValid: Boolean = false,
    var isBankAccountDetailsSaved: Boolean = false,
    var isBankAccountDetailsValid: Boolean = false,
    var isSubmitBtnEnabled: Boolean = false,
    var isUserNameNotValid: Boolean = false,
    var isBankAccountDetailsAPIError: Boolean = false,
) {
    /**
     * All nine Booleans are required and positional, in the same order as the constructor
     * parameters; swapping two arguments still compiles and silently sets the wrong flag.
     */
    fun copyFlags(
        isAccountUserNameIsNotValid: Boolean,
        isBankAccountNumberNotValid: Boolean,
        isReBankAccountNumberNotValid: Boolean,
        isBankAccountIFSCNumberNotValid: Boolean,
        isBankAccountDetailsSaved: Boolean,
        isBankAccountDetailsValid: Boolean,
        isSubmitBtnEnabled: Boolean,
        isUserNameNotValid: Boolean,
        isBankAccountDetailsAPIError: Boolean,
    ): BankAccountUiState {
        // Every field is overwritten, so the result never depends on the receiver's values;
        // calling copyFlags on a fresh BankAccountUiState() gives the same result as calling it on
        // any other instance.
        return copy(
            isAccountUserNameIsNotValid = isAccountUserNameIsNotValid,
            isBankAccountNumberNotValid = isBankAccountNumberNotValid,
            isReBankAccountNumberNotValid = isReBankAccountNumberNotValid,
            isBankAccountIFSCNumberNotValid = isBankAccountIFSCNumberNotValid,
            isBankAccountDetailsSaved = isBankAccountDetailsSaved,
            isBankAccountDetailsValid = isBankAccountDetailsValid,
            isSubmitBtnEnabled = isSubmitBtnEnabled,
            isUserNameNotValid = isUserNameNotValid,
            isBankAccountDetailsAPIError = isBankAccountDetailsAPIError,
        )
    }
}
