/*
 * Returns the list's first visible item index paired with that item's scroll offset, read from
 * LazyListState on each call.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.foundation.lazy.LazyListState

private class ScrollPairProvider(
    private val listState: LazyListState
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> = Pair(
        first = listState.firstVisibleItemIndex,
        second = listState.firstVisibleItemScrollOffset
    )
}
