/*
 * Paints a loading placeholder as count equal horizontal bands that fill the given height,
 * alternating two theme colors read from the context, with black as the fallback. Sizes are fixed
 * at construction, so draw ignores the canvas bounds, and alpha and color-filter calls have no
 * effect.
 */
package app.lastevent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.google.android.material.color.MaterialColors
import design.R

internal class SkeletonDrawable(
    context: Context,
    private val count: Int,
    private val height: Int,
    private val width: Int,
) : Drawable() {

    private val colorA = MaterialColors.getColor(context, R.attr.skeletonPrimaryColor, Color.BLACK)
    private val colorB = MaterialColors.getColor(context, R.attr.skeletonSecondaryColor, Color.BLACK)

    private val paint = Paint().also {
        it.style = Paint.Style.FILL
        it.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        // Float division gives fractional bands: height 300 and count 4 gives 75 px each; with
        // count zero the loop never runs.
        val itemHeight = height.toFloat() / count.toFloat()

        for (i in 0 until count) {
            // Even rows take the first color and odd rows the second.
            paint.color = if (i % 2 == 0) colorA else colorB

            canvas.drawRect(
                0f,
                i * itemHeight,
                width.toFloat() + 50,
                itemHeight * (i + 1),
                paint
            )
        }
    }

    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
