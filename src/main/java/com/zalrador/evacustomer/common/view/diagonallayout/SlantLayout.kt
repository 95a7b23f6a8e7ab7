package com.zalrador.evacustomer.common.view.diagonallayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.tan

/**
 * A frame whose bottom edge runs on a diagonal: its children are clipped below a line that falls
 * from the left corner to the right one at SLANT_DEGREES.
 */
class SlantLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clip = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val drop = (w * tan(Math.toRadians(SLANT_DEGREES))).toFloat().coerceAtMost(h.toFloat())
        clip.reset()
        clip.moveTo(0f, 0f)
        clip.lineTo(w.toFloat(), 0f)
        clip.lineTo(w.toFloat(), h.toFloat())
        clip.lineTo(0f, h - drop)
        clip.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    companion object {
        const val SLANT_DEGREES = 15.0
    }
}
