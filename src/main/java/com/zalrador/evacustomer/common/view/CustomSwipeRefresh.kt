/*
 * Stops the pull-to-refresh layout from intercepting gestures that drift horizontally beyond touch
 * slop from the down point. Those gestures are left to children such as horizontal lists.
 */
package com.zalrador.evacustomer.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

class CustomSwipeRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private var lastTouchX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The action is compared unmasked, so secondary-pointer actions fall to the default
        // branch.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                super.onInterceptTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the down position, not from the previous move.
                val deltaX = abs(event.x - lastTouchX)
                if (deltaX > touchSlop) {
                    return false
                }
                super.onInterceptTouchEvent(event)
            }
            else -> super.onInterceptTouchEvent(event)
        }
    }

}
