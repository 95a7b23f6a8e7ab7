/*
 * Suspending collector of the presenter's trap-door dialog events. For each true value it logs a
 * "Trap_Door" analytics event, then shows a new EditTextDialogFragment whose listener is the
 * fragment.
 */
package com.zalrador.evacustomer.home.account

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class TrapDoorDialogCoroutine(private val fragment: HomeUserAccountFragment) {
    suspend fun CoroutineScope.invoke() {
        val flow = this@TrapDoorDialogCoroutine.fragment.presenter.trapDoorDialogEvents()
        // collect suspends until the flow ends or the scope is cancelled, and false values do
        // nothing.
        flow.collect { shouldShow ->
            if (shouldShow) {
                val event = AnalyticsEvent.create("Trap_Door")
                this@TrapDoorDialogCoroutine.fragment.trackAnalytics(event)
                val dialogFragment = EditTextDialogFragment.newInstance()
                dialogFragment.setListener(this@TrapDoorDialogCoroutine.fragment)
                // requireActivity throws if the fragment is not attached when an event arrives.
                dialogFragment.show(this@TrapDoorDialogCoroutine.fragment.requireActivity().supportFragmentManager, "HomeUserAccountFragment")
            }
        }
    }
}
