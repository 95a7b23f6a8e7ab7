package com.zalrador.evacustomer.common.view.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Both overrides forward to LinearLayoutManager, except p2, which always returns false.
 */
class WrapperLayoutManager(
    context: Context?,
) : LinearLayoutManager(context) {
    override fun y1(
        recycler: RecyclerView.v_2,
        state: RecyclerView.z_2,
    ) {
        super.y1(recycler, state)
    }

    override fun p2(): Boolean = false
}
