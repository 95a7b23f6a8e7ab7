/*
 * Turns each emitted scroll position into a direction label and flags, keeping the previous index
 * and offset in two int states that it overwrites after every emission.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class ScrollStateCollector(
    private val onFirstVisibleItemChanged: (Int) -> Unit,
    private val listIndex: MutableIntState,
    private val gridIndex: MutableIntState,
    private val selectedName: MutableState<String>,
    private val rightClickEnabled: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>
) : FlowCollector<Pair<Int, Int>> {
    // Compares the new scroll position with the last one to tell the scroll direction.
    override suspend fun emit(value: Pair<Int, Int>) {
        val firstIndex = value.first
        val firstOffset = value.second
        val currentListIndex = listIndex.intValue
        // Down means a later item or a larger offset in the same item, e.g. (3,40) after (3,10);
        // down disables rightClickEnabled.
        if (firstIndex > currentListIndex || (firstIndex == currentListIndex && firstOffset > gridIndex.intValue)) {
            selectedName.value = "Down"
            rightClickEnabled.value = false
        } else if (firstIndex < listIndex.intValue || (firstIndex == listIndex.intValue && firstOffset < gridIndex.intValue)) {
            selectedName.value = "Up"
            rightClickEnabled.value = true
            // Only an upward scroll while dragging reports the new first visible index to the
            // callback.
            if (dragging.value) {
                onFirstVisibleItemChanged(firstIndex)
            }
        } else {
            // Equal index and offset set the label to Idle and leave both flags unchanged.
            selectedName.value = "Idle"
        }
        listIndex.intValue = firstIndex
        gridIndex.intValue = firstOffset
    }
}
