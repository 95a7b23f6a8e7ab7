package com.zalrador.evacustomer.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * The pager of the full-screen image viewer; each page holds a zoomable image.
 */
class ZoomImageViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs)
