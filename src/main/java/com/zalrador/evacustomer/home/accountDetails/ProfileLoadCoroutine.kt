/*
 * Launches a LogoutFlowJob for the fragment in the given scope without waiting for it to finish.
 */
package com.zalrador.evacustomer.home.accountDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileLoadCoroutine(private val fragment: UserAccountDetailsFragment) {

    suspend fun invoke(scope: CoroutineScope) {

        scope.launch(block = LogoutFlowJob(fragment))
    }

}
