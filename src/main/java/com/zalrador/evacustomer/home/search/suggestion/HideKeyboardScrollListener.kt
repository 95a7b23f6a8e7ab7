/*
 * Hides the soft keyboard only when a user drag begins (state 1,
 * RecyclerView.SCROLL_STATE_DRAGGING), using the constructor view's context and the list whose
 * scroll state changed.
 */
package com.zalrador.evacustomer.home.search.suggestion

import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils

class HideKeyboardScrollListener(private val view: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (view.context != null && (newState == 1)) {
            AppUtils.hideKeyboard(
                view.context,
                recyclerView
            )
        }
    }
}
