/*
 * Lays out RecyclerView items in a line while reporting no support for predictive item animations,
 * so RecyclerView runs item animations without the predictive pre-layout pass.
 */
package com.zalrador.evacustomer.common.view.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Both overrides forward to LinearLayoutManager, except supportsPredictiveItemAnimations, which always returns false.
 */
class WrapperLayoutManager(
    context: Context?,
) : LinearLayoutManager(context) {
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ) {
        super.onLayoutChildren(recycler, state)
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
