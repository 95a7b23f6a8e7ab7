package com.zalrador.evacustomer.home.accountDetails

import com.zalrador.evacustomer.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's logout events while the page is started; a true one logs the user
 * out (LOGOUT_USER), as a failed session check in onStart does.
 */
class LogoutFlowJob(private val fragment: UserAccountDetailsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.presenter.logoutEvents.collect { loggedOut ->
            if (loggedOut) {
                AnalyticsTracker.eventBus().post(AnalyticsTracker.TrackedEvent("LOGOUT_USER", null))
            }
        }
    }
}
