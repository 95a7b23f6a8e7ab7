package com.zalrador.evacustomer.home.accountDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.BuildersKt

class ProfileLoadCoroutine(private val fragment: UserAccountDetailsFragment) {

    /**
     * Starts the logout flow job in the given scope without waiting for it to finish.
     */
    suspend fun invoke(scope: CoroutineScope) {

        BuildersKt.d(scope, null, null, LogoutFlowJob(fragment), 3, null)
    }

}
