/*
 * A ViewPager whose swipe handling can be switched off: while pagingEnabled is false it neither
 * intercepts nor handles touches.
 */
package com.zalrador.evacustomer.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return (pagingEnabled && super.onInterceptTouchEvent(ev))
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return (pagingEnabled && super.onTouchEvent(ev))
    }
}
