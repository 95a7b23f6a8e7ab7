/*
 * Hides the soft keyboard once the user starts dragging the list; state 1 is
 * RecyclerView.SCROLL_STATE_DRAGGING, so flings settling or stopping never trigger it.
 */
package com.zalrador.evacustomer.home.search.suggestion

import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils

class HideKeyboardDragListener(private val view: RecyclerView) : RecyclerView.OnScrollListener() {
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
