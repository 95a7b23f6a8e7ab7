/*
 * Draws a dimmed layer over the view's children with a clear rectangular window and a rounded
 * border around it, for example over a camera preview. The layer is rendered once into a cached
 * bitmap on the first draw and then copied on every dispatchDraw. onLayout drops the cache so the
 * next draw rebuilds it at the new size.
 */
package com.zalrador.evacustomer.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.res.ColorIds

class CameraOverlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var overlayBitmap: Bitmap? = null

    private fun drawOverlay() {
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(overlayBitmap!!)

        val fullViewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        // Alpha 80 of 255 gives black at roughly 31% opacity.
        paint.alpha = 80
        canvas.drawRect(fullViewRect, paint)

        paint.color = Color.TRANSPARENT
        // With a transparent source, SRC_OUT clears the destination under the rectangle, which
        // cuts the window out of the dim layer.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        // For a 1080x1920 view the window spans (50, 384) to (1030, about 1170.7); height / 5 is
        // integer division before conversion.
        val overlayRectF = RectF(
            50F,
            (height / 5).toFloat(),
            (width - 50).toFloat(),
            height / 1.64F
        )
        canvas.drawRect(overlayRectF, paint)

        paint.strokeWidth = 10F
        paint.color = ContextCompat.getColor(context, ColorIds.overlayBorder)
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(overlayRectF, 6F, 6F, paint)
    }

    override fun isInEditMode(): Boolean {
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The bitmap is null on the first draw and after every layout pass.
        if (overlayBitmap == null) {
            drawOverlay()
        }

        // Drawn after the children so the overlay sits on top of them.
        canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        overlayBitmap = null // Invalidate bitmap on layout changes
    }
}
