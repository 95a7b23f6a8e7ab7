/*
 * Suspends for one second, then sets the shared flag to false; cancelling during the delay skips
 * the reset.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedResetCoroutine(
    private val resetState: MutableState<Boolean>
) {
    suspend fun resetAfterDelay() {
        delay(1_000)
        resetState.value = false
    }
}
