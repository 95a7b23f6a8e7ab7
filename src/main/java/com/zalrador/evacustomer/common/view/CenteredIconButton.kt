/*
 * Keeps a button's left and/or right compound drawable next to its text by raising the horizontal
 * padding so that the icon and text are centered together. Attributes read at construction can
 * tint the icons and force a square icon size. Every change that can move the group (size,
 * drawables, padding, text) calls updatePadding. updatePadding measures the longest text line and
 * sets each side to the larger of the computed centering value and the base padding last requested
 * from outside.
 */
package com.zalrador.evacustomer.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import androidx.core.graphics.drawable.DrawableCompat

import app.res.DimenIds
import app.res.StyleableIds

import java.util.Locale
import java.util.StringTokenizer

import kotlin.math.max

class CenteredIconButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    companion object {
        const val DEFAULT_ICON_SIZE = 8
    }

    /**
     * Reused across measurements instead of allocating a Rect on every call.
     */
    private var textBounds: Rect? = null
    private var iconTint: Int = 0
    /**
     * Base paddings are the floor for centering; updatePadding writes through super.setPadding so
     * its own result never replaces them.
     */
    private var basePaddingLeft: Int = 0
    private var basePaddingRight: Int = 0
    private var iconSize: Int = 0

    /**
     * All-caps is recognised by the simple class name of the transformation method; a null method
     * means false.
     */
    override fun isAllCaps(): Boolean =
        transformationMethod.let { it != null && it.javaClass.simpleName == "AllCapsTransformationMethod" }

    /**
     * Lines are split on newlines (StringTokenizer skips empty lines) and the longest one is
     * uppercased when all-caps is on, so the measured width matches the drawn text; "Pay\nPay
     * later" yields "Pay later".
     */
    private val longestLine: String
        get() {
            return text.toString().let {
                if (it.isEmpty()) {
                    ""
                } else {
                    val lines = mutableListOf<String>()
                    val stringTokenizer = StringTokenizer(it, "\n")
                    while (stringTokenizer.hasMoreTokens()) {
                        lines.add(stringTokenizer.nextToken())
                    }
                    if (lines.size == 1) {
                        if (isAllCaps()) {
                            lines[0].uppercase(Locale.getDefault())
                        } else {
                            lines[0]
                        }
                    } else {
                        // A strict comparison means that on a tie the earlier line is kept.
                        val longest = lines.drop(1).fold(lines[0]) { longestSoFar, line ->
                            if (line.length > longestSoFar.length) {
                                line
                            } else {
                                longestSoFar
                            }
                        }
                        if (isAllCaps()) {
                            longest.uppercase(Locale.getDefault())
                        } else {
                            longest
                        }
                    }
                }
            }
        }

    init {
        initAttributes(context, attrs, 0)
    }

    /**
     * Wrapping and mutating before tinting keeps the tint off the drawable state shared with other
     * users of the same resource.
     */
    private fun tintDrawable(drawable: Drawable): Drawable {
        return DrawableCompat.wrap(drawable)
            .mutate()
            .also {
                DrawableCompat.setTint(it, iconTint)
            }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, StyleableIds.CenteredIconButton, defStyleAttr, 0)

            iconTint = typedArray.getColor(StyleableIds.CenteredIconButton_iconTint, Color.TRANSPARENT)
            // -1 marks that no size was given, just as a transparent tint marks that no tint was
            // given.
            iconSize = typedArray.getDimensionPixelSize(StyleableIds.CenteredIconButton_iconSize, -1)
            val defPadding = resources.getDimension(DimenIds.defaultDrawablePadding)
            compoundDrawablePadding = typedArray.getDimension(StyleableIds.CenteredIconButton_android_drawablePadding, defPadding).toInt()

            val isIconTintChanged = iconTint != Color.TRANSPARENT
            val isIconSizeChanged = iconSize != -1
            // Drawables are rewrapped only when a tint or a size was actually set.
            if (isIconTintChanged || isIconSizeChanged) {
                wrapCompoundDrawables()
            }

            typedArray.recycle()
        }

        // Captured after attributes are read, so padding from the layout becomes the base.
        basePaddingLeft = paddingLeft
        basePaddingRight = paddingRight
    }

    /**
     * Changes the bounds of the given drawable in place to an iconSize square at the origin.
     */
    private fun applyIconSize(drawable: Drawable): Drawable {
        val bounds = drawable.bounds
        bounds.set(0, 0, iconSize, iconSize)
        return drawable
    }

    private fun wrapCompoundDrawables() {
        val newDrawables = arrayOfNulls<Drawable>(4)
        val compoundDrawables = compoundDrawables
        if (compoundDrawables.size != 4) {
            return
        }
        compoundDrawables.forEachIndexed { index, drawable ->
            drawable?.let {
                var newDrawable = it
                if (iconTint != Color.TRANSPARENT) {
                    newDrawable = tintDrawable(newDrawable)
                }

                if (iconSize > 0) {
                    newDrawable = applyIconSize(newDrawable)
                }
                newDrawables[index] = newDrawable
            }
        }

        // Rewrapping goes through the overridden setters, so it also triggers updatePadding.
        setCompoundDrawable(newDrawables)
    }

    private fun updatePadding(width: Int) {
        // Setters pass measuredWidth, which is 0 before the first measure; onSizeChanged
        // recalculates once a real width exists.
        if (width == 0) {
            return
        }
        val compoundDrawables = compoundDrawables
        if (compoundDrawables.size != 4) {
            return
        }

        val leftDrawable = compoundDrawables[0]
        val rightDrawable = compoundDrawables[2]
        // Only the left and right drawables are considered; top and bottom never affect the
        // padding.
        if (leftDrawable == null && rightDrawable == null) {
            return
        }

        val textWidth = getTextWidth()
        // At least 1 pixel, so the gap terms stay positive even when drawablePadding is 0.
        val defaultPadding = max(compoundDrawablePadding, 1)
        val leftDrawableWidth = leftDrawable?.bounds?.width() ?: 0
        val rightDrawableWidth = rightDrawable?.bounds?.width() ?: 0
        // Example with only a left drawable: width 400, icon 24, padding 8, text 100 gives (400 -
        // 24 - 16 - 100) / 2 = 130 on each side.
        val basePadding = when {
            leftDrawable != null && rightDrawable != null -> {
                (width - leftDrawableWidth - rightDrawableWidth - textWidth - (defaultPadding * 4)) / 2
            }
            leftDrawable != null -> {
                (width - leftDrawableWidth - (defaultPadding * 2) - textWidth) / 2
            }
            else -> {
                (width - rightDrawableWidth - (defaultPadding * 2) - textWidth) / 2
            }
        }

        // Calling super bypasses the override, which would otherwise record the computed values as
        // base padding and run updatePadding again.
        super.setPadding(
            max(basePaddingLeft, basePadding),
            paddingTop,
            max(basePadding, basePaddingRight),
            paddingBottom
        )
    }

    private fun getTextWidth(): Int {
        if (textBounds == null) {
            textBounds = Rect()
        }
        val line = longestLine
        paint.getTextBounds(line, 0, line.length, textBounds)
        return textBounds!!.width()
    }

    private fun setCompoundDrawable(wrappedDrawables: Array<Drawable?>) {
        // With an explicit size, setCompoundDrawables keeps the bounds set by applyIconSize;
        // otherwise the intrinsic bounds are used.
        if (iconSize > 0) {
            setCompoundDrawables(wrappedDrawables[0], wrappedDrawables[1], wrappedDrawables[2], wrappedDrawables[3])
        } else {
            setCompoundDrawablesWithIntrinsicBounds(wrappedDrawables[0], wrappedDrawables[1], wrappedDrawables[2], wrappedDrawables[3])
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePadding(w)
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        updatePadding(measuredWidth)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        updatePadding(measuredWidth)
    }

    /**
     * Padding requested from outside becomes the new base before the view is recentered.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        basePaddingLeft = left
        basePaddingRight = right
        updatePadding(measuredWidth)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        updatePadding(measuredWidth)
    }
}
