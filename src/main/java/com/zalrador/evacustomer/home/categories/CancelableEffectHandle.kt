/*
 * On disposal, cancels any active job stored in the shared state, then launches a delayed reset of
 * the Boolean flag in the given scope.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CancelableEffectHandle(
    private val scope: CoroutineScope,
    private val pendingScroll: MutableState<Job?>,
    private val resetState: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        val job = pendingScroll.value
        if (job != null && job.isActive) {
            job.cancel()
        }
        val launchedJob = scope.launch {
            val coroutine = DelayedResetCoroutine(resetState)
            coroutine.resetAfterDelay()
        }
        // Storing the new job lets the next dispose cancel this reset before it fires.
        pendingScroll.value = launchedJob
    }
}
