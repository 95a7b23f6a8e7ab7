/*
 * Reports whether the lazy list is currently being scrolled, read fresh on each call.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.foundation.lazy.LazyListState

private class StateBooleanProvider(
    private val listState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean = listState.isScrollInProgress
}
