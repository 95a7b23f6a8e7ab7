/*
 * A RecyclerView meant to contain scrolling children. It intercepts a move only when the motion
 * exceeds touch slop along an axis that its layout manager scrolls. The position of the active
 * pointer is recorded on down and pointer-down, and each move is compared against it until the
 * list is dragging. From that point RecyclerView's own handling takes over. setScrollingTouchSlop
 * keeps the local slop in step with the slop constant chosen.
 */
package com.zalrador.evacustomer.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class CustomParentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    private var lastTouchX = 0
    private var lastTouchY = 0
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    /**
     * Example with a horizontal-only manager and slop 16: dx 20, dy 30 fails the first test
     * because abs(dx) < abs(dy) and vertical scrolling is off, so the child keeps the gesture.
     */
    fun shouldInterceptTouch(x: Int, y: Int): Boolean {
        val dx = x - lastTouchX
        val dy = y - lastTouchY
        val layoutManager = layoutManager
        val canScrollHorizontally = layoutManager?.canScrollHorizontally() ?: false
        val canScrollVertically = layoutManager?.canScrollVertically() ?: false
        return if (canScrollHorizontally && abs(dx) > touchSlop && (abs(dx) >= abs(dy) || canScrollVertically)) {
            true
        } else canScrollVertically && abs(dy) > touchSlop && (abs(dy) >= abs(dx) || canScrollHorizontally)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val action = e.actionMasked
        val actionIndex = e.actionIndex
        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncation rounds non-negative coordinates to the nearest
                // pixel.
                lastTouchX = (e.x + 0.5f).toInt()
                lastTouchY = (e.y + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // The newest pointer becomes the active one, and its position becomes the new
                // origin.
                activePointerId = e.getPointerId(actionIndex)
                lastTouchX = (e.getX(actionIndex) + 0.5f).toInt()
                lastTouchY = (e.getY(actionIndex) + 0.5f).toInt()
                super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // If the active pointer is no longer in the event, the move is not intercepted.
                if (index < 0) return false
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                // Once dragging has started, RecyclerView decides on its own.
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    super.onInterceptTouchEvent(e)
                } else {
                    // Short-circuit: super sees the move only when the gesture qualifies.
                    shouldInterceptTouch(x,y) && super.onInterceptTouchEvent(e)
                }
            }
            else -> super.onInterceptTouchEvent(e)
        }

    }

    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val configuration = ViewConfiguration.get(context)
        // Other slop constants leave the local touchSlop unchanged.
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = configuration.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = configuration.scaledPagingTouchSlop
        }
    }
}
