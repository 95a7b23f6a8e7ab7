package com.zalrador.evacustomer.home.account

/**
 * What the account tab shows or does next: a loader while a request runs, the logged-out
 * clean-up, the pincode selection, or the message that the user is inside another store.
 */
sealed class HomeUserAccountUiState {
    object Loading : HomeUserAccountUiState()

    object LoggedOut : HomeUserAccountUiState()

    object PincodeRequired : HomeUserAccountUiState()

    data class InSideStoreAddressChanged(val address: String) : HomeUserAccountUiState()
}
