package com.zalrador.evacustomer.home.accountDetails

import jy.CoroutineScope
import jy.g_2

class ProfileLoadCoroutine(private val fragment: UserAccountDetailsFragment) {

    /**
     * Starts the logout flow job in the given scope without waiting for it to finish.
     */
    suspend fun invoke(scope: CoroutineScope) {

        g_2.d(scope, null, null, LogoutFlowJob(fragment), 3, null)
    }

}
