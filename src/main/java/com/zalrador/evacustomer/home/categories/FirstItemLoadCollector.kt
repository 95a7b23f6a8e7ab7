package com.zalrador.evacustomer.home.categories

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

private class FirstItemLoadCollector(
    private val onFirstItemLoaded: (Boolean) -> Unit
) {
    // Waits for pointer events forever and reports when the first change is pressed.
    suspend fun AwaitPointerEventScope.collect() {
        // The loop never ends by itself; it stops only when its coroutine is cancelled.
        var pageResult = awaitPointerEvent()
        while (true) {
            val items = pageResult.changes
            // Only the first pointer change is checked; an empty event reports nothing.
            if (items.isNotEmpty() && items.first().pressed) {
                onFirstItemLoaded(true)
            }
            pageResult = awaitPointerEvent()
        }
    }
}
