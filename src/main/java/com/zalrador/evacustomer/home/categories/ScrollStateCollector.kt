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
        val currentListIndex = SubCategoriesViews.getListIndex(listIndex)
        // A later item, or the same item at a larger offset, counts as scrolling down; for example
        // index 3 offset 40 after index 3 offset 10.
        if (firstIndex > currentListIndex || (firstIndex == currentListIndex && firstOffset > SubCategoriesViews.getGridIndex(gridIndex))) {
            SubCategoriesViews.setSelectedName(selectedName, "Down")
            SubCategoriesViews.setRightClickEnabled(rightClickEnabled, false)
        } else if (firstIndex < SubCategoriesViews.getListIndex(listIndex) || (firstIndex == SubCategoriesViews.getListIndex(listIndex) && firstOffset < SubCategoriesViews.getGridIndex(gridIndex))) {
            SubCategoriesViews.setSelectedName(selectedName, "Up")
            SubCategoriesViews.setRightClickEnabled(rightClickEnabled, true)
            if (SubCategoriesViews.isDragging(dragging)) {
                onFirstVisibleItemChanged(firstIndex)
            }
        } else {
            // An unchanged position counts as idle.
            SubCategoriesViews.setSelectedName(selectedName, "Idle")
        }
        // The stored position is updated last, so both checks above compare against the previous
        // emission.
        SubCategoriesViews.setListIndex(listIndex, firstIndex)
        SubCategoriesViews.setGridIndex(gridIndex, firstOffset)
    }
}
