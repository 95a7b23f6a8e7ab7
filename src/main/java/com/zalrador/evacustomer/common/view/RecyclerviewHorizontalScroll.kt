/*
 * Draws a horizontal scroll indicator for a RecyclerView as a thin track (mBar) with a handle
 * (mHandle) stacked on it inside this FrameLayout. Scroll events from the attached list and
 * full-change notifications from its adapter both call requestLayout. onLayout then reads the
 * list's horizontal scroll offset and range to size and place the handle. Until attachRecyclerView
 * is called, onLayout only lays out the children.
 */
package com.zalrador.evacustomer.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds

class RecyclerviewHorizontalScroll(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Shift in px applied to the whole view when the handle would fill the bar; set to 8 dp in
     * init.
     */
    private var startOffset = 0
    private var minHandleWidth = 0
    private var adapter: RecyclerView.Adapter<*>? = null

    private var recyclerView: RecyclerView? = null

    private var enabled = false
    private var handleColor = 0
    private var handlePressedColor = 0
    private var barColor = 0
    private var barHeight = 0
    private var insetWidth = 0
    private lateinit var mBar: View
    private lateinit var mHandle: View
    private var scrollDisabled = false

    /**
     * Only the full-change callback is overridden, so a notifyDataSetChanged relayouts the handle
     * while the item-range callbacks keep RecyclerView's default no-op behaviour.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            requestLayout()
        }
    }


    private fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel, e.g. 4 dp at density 2.625 gives 10.5 + 0.5 = 11 px.
        return (dp * density + 0.5f).toInt()
    }

    init {
        init(context)
    }


    private fun init(context: Context) {
        barColor = resolveColor(context, ThemeRes.Attr.scrollbarColor)
        handleColor = resolveColor(context, ThemeRes.Attr.scrollbarColor)
        handlePressedColor = resolveColor(context, ThemeRes.Attr.scrollbarPressedColor)
        barHeight = dpToPx(context, barHeightDp)

        enabled = true
        val minHandleWidth: Int = dpToPx(context, 116f)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBar = View(context)
        mHandle = View(context)
        this.addView(mBar)
        this.addView(mHandle)
        layoutViews()
        this.minHandleWidth = minHandleWidth
        startOffset = dpToPx(getContext(), 8f)
    }

    @SuppressLint("Recycle")
    private fun resolveColor(context: Context, color: Int): Int {
        val attrs = intArrayOf(color)
        // Resolves the attribute against the current theme; an unset attribute yields 0, a fully
        // transparent colour.
        val typedArray = context.obtainStyledAttributes(attrs)
        val resolvedColor = typedArray.getColor(0, 0)
        typedArray.recycle()
        return resolvedColor
    }


    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Re-passing the same adapter returns early, so the observer is never registered twice on
        // it.
        if (this.adapter === adapter) {
            return
        }
        this.adapter?.unregisterAdapterDataObserver(adapterObserver)
        adapter?.registerAdapterDataObserver(adapterObserver)
        this.adapter = adapter
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Each scroll either hides the view or relayouts the handle.
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.adapter?.let {
                    // With minItemCount at 2, lists of 0 to 2 items hide the view and return
                    // before requestLayout, leaving the handle where it was.
                    if (it.itemCount <= minItemCount) {
                        this@RecyclerviewHorizontalScroll.visibility = View.GONE
                        return
                    } else {
                        this@RecyclerviewHorizontalScroll.visibility = VISIBLE
                    }
                }
                requestLayout()
            }
        })

        // An adapter set on the list after this call is not picked up here; setAdapter must then
        // be called directly.
        if (recyclerView.adapter != null) {
            setAdapter(recyclerView.adapter)
        }
    }

    private fun layoutViews() {
        // Horizontal inset of the bar and handle backgrounds, in px
        insetWidth = dpToPx(context, 12f)

        mBar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, barHeight)
        mHandle.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, barHeight)
        // insetWidth is assigned above before either background is built, because both drawables
        // read it.
        applyHandleBackground()
        applyBarBackground()
    }

    private fun applyBarBackground() {
        val baseDrawable: Drawable? = ContextCompat.getDrawable(context, DrawableIds.scrollbarShape)
        val inset = InsetDrawable(baseDrawable, insetWidth, 0, insetWidth, 0)
        // Alpha runs from 0 to 255, so the track is drawn faint under the handle.
        inset.alpha = 57
        mBar.background = inset
    }

    private fun applyHandleBackground() {

        val stateList = StateListDrawable()
        // StateListDrawable picks the first matching state and EMPTY_STATE_SET matches every
        // state, so the pressed entry must be added first.
        val base = ContextCompat.getDrawable(context, DrawableIds.scrollbarShape)

        // Pressed
        stateList.addState(
            FrameLayout.PRESSED_ENABLED_STATE_SET,
            InsetDrawable(base, insetWidth, 0, insetWidth, 0)
        )

        // Normal
        stateList.addState(
            FrameLayout.EMPTY_STATE_SET,
            InsetDrawable(base, insetWidth, 0, insetWidth, 0)
        )


        mHandle.background = stateList
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // super.onLayout has already placed the handle full width at its top and bottom; only its
        // left and right edges are replaced below.
        val recyclerView: RecyclerView = recyclerView ?: return

        val offset: Int = recyclerView.computeHorizontalScrollOffset()
        val range: Int = recyclerView.computeHorizontalScrollRange()

        val barWidth: Int = mBar.width

        val percentageOffset: Float = offset.toFloat() / (range - barWidth)

        // Example: range 3000, barWidth 1000, offset 1000 gives percentageOffset 0.5 and width
        // 333, raised to a 348 px minimum at density 3. So startX = 0.5 * 652 = 326 and endX =
        // 674.
        var width: Int = (barWidth.toFloat() / range * barWidth).toInt()
        if (width < minHandleWidth) {
            width = minHandleWidth
        }

        // When range is at most barWidth, width reaches barWidth and this branch returns before
        // percentageOffset, whose divisor may be zero or negative, is ever used.
        if (width >= barWidth) {
            // the handle would cover the whole bar
            translationX = startOffset.toFloat()
            scrollDisabled = true
            return
        } else {
            translationX = 0f
            scrollDisabled = false
        }

        // The handle's left edge moves over barWidth - width pixels, so at full offset its right
        // edge meets the end of the bar.
        var startX: Int =
            (percentageOffset * (barWidth - width)).toInt()
        val endX: Int = width + startX

        // The handle's position is recomputed on every layout pass, since super.onLayout resets it
        // to full width each time.
        mHandle.layout(startX, mHandle.top, endX, mHandle.bottom)
    }

    private companion object {
        /**
         * barHeightDp sets the height of both track and handle, and minItemCount is the item count
         * at or below which the view is hidden.
         */
        private var barHeightDp = 4F
        private var minItemCount = 2
    }
}
