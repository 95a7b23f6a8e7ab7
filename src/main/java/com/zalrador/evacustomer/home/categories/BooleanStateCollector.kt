/*
 * Copies every Boolean the flow emits into a Compose state, so the latest value drives
 * recomposition.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class BooleanStateCollector(
    private val dragging: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        dragging.value = value
    }
}
