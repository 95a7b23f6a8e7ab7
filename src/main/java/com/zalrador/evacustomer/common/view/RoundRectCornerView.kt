package com.zalrador.evacustomer.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * View that draws its own content clipped to a rounded rectangle with a 4px corner radius.
 */
class RoundRectCornerView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var mPaint: Paint
    private lateinit var mRectF: RectF
    private var bitmap: Bitmap? = null
    private var offscreenCanvas: Canvas? = null
    init {
      initDrawing()
    }
    private fun initDrawing() {
        setWillNotDraw(false)
    }

    // Renders the view into an offscreen bitmap, then draws that bitmap
    // back through a rounded-rect shader.
    @SuppressLint("DrawAllocation")
    override fun draw(canvas: Canvas) {
        // The bitmap, shader, paint and rect are built at the first draw and rebuilt whenever
        // the view size no longer matches the bitmap size.
        val current = bitmap
        if (current == null || current.width != width || current.height != height) {
            val newBitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap = newBitmap
            if (newBitmap != null) {
                offscreenCanvas = Canvas(newBitmap)
                val shader = BitmapShader(newBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                mPaint.shader = shader
                  mRectF = RectF(
                      0F,
                      0F,
                      width.toFloat(),
                      height.toFloat()
                  )

            }
        }
        val offscreen = offscreenCanvas
        if (offscreen != null)
            // Content is drawn into the offscreen bitmap, which the shader on mPaint then samples.
            super.draw(offscreen)
        canvas.drawRoundRect(mRectF,4f,4f,mPaint)
    }
}
