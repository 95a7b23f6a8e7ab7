/*
 * Pans and zooms the current drawable by rewriting the image matrix on each frame, using
 * rectangles from a Transition made by the factory. Setting an image reads the drawable's
 * intrinsic bounds into _imageRect and restarts the transition, and a size change fills
 * _viewportRect and does the same. onDraw adds the time since the previous frame to elapsedTime,
 * maps the transition's rect at that time onto the view, and schedules the next frame. Visibility
 * changes pause and resume this loop.
 */
package com.zalrador.evacustomer.common.view.kenburnsview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import kenburns.DefaultTransitionFactory
import kenburns.Transition
import kenburns.TransitionFactory
import kotlin.math.min

class KenBurnsView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0,
    ) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyle) {
        private var _imageRect: RectF? = null
        private val _matrix = Matrix()
        private val _viewportRect = RectF()
        private var transitionFactory: TransitionFactory = DefaultTransitionFactory()
        private var currentTransition: Transition? = null
        private var elapsedTime: Long = 0
        private var startTime: Long = 0
        private var paused: Boolean = false
        private var autoStart = true

        init {
            // Goes through super because the override below ignores every call, which keeps MATRIX
            // in place so imageMatrix takes effect.
            super.setScaleType(ScaleType.MATRIX)
        }

        override fun setScaleType(scaleType: ScaleType) {
            // do nothing we force using MATRIX internally
        }

        // Each image setter reads the new intrinsic size again and restarts the transition for the
        // new image.
        override fun setImageBitmap(bm: Bitmap) {
            super.setImageBitmap(bm)
            resetImage()
        }

        override fun setImageDrawable(drawable: Drawable?) {
            super.setImageDrawable(drawable)
            resetImage()
        }

        override fun setImageResource(resId: Int) {
            super.setImageResource(resId)
            resetImage()
        }

        override fun setImageURI(uri: Uri?) {
            super.setImageURI(uri)
            resetImage()
        }

        override fun onDraw(canvas: Canvas) {
            val currentDrawable = drawable

            // No frame is scheduled while paused, without a drawable, or before any image was set,
            // so the loop restarts only through a later invalidation such as the one in resume().
            if (!paused && currentDrawable != null && _imageRect != null) {
                // An empty rect means the drawable had no positive intrinsic size yet, so it is
                // measured again and the next frame retries.
                if (_imageRect!!.isEmpty) {
                    updateImageRect()
                } else if (hasViewSize()) {
                    if (currentTransition == null) {
                        startTransition()
                    }

                    if (currentTransition?.getTargetRect() == null) {
                        onTransitionEnd(currentTransition)
                    } else {
                        // Only the gap since the previous frame's startTime is added, and resume()
                        // resets startTime, so time spent paused does not advance the transition.
                        elapsedTime += (System.currentTimeMillis() - startTime)
                        val transition = currentTransition!!
                        val rect = transition.getRectAt(elapsedTime)

                        var ws = _imageRect!!.width() / rect.width()
                        var hs = _imageRect!!.height() / rect.height()
                        val targetWS = _viewportRect.width() / rect.width()
                        val targetHS = _viewportRect.height() / rect.height()

                        ws = min(ws, hs)
                        hs = ws
                        ws *= min(targetWS, targetHS)
                        hs *= min(targetWS, targetHS)

                        // Example: image 800x400, rect 400x200 at (100,50), viewport 400x200 gives
                        // ws=hs=2, dx=600, dy=300; the matrix moves (100,50) to (-300,-150),
                        // scales it to (-600,-300) and shifts it to (0,0), so the rect's top-left
                        // always lands at the view origin.
                        val dx = (_imageRect!!.centerX() - rect.left) * ws
                        val dy = (_imageRect!!.centerY() - rect.top) * hs

                        _matrix.reset()
                        _matrix.postTranslate(-_imageRect!!.width() / 2f, -_imageRect!!.height() / 2f)
                        _matrix.postScale(ws, hs)
                        _matrix.postTranslate(dx, dy)

                        imageMatrix = _matrix

                        // The last frame may pass the duration; it is still drawn with that rect
                        // before a new transition starts from zero.
                        if (elapsedTime >= transition.getDuration()) {
                            onTransitionEnd(currentTransition)
                            startTransition()
                        }
                    }
                }

                startTime = System.currentTimeMillis()
                // 1000 / 60 is integer division, so a frame is requested every 16 ms.
                postInvalidateDelayed((1000 / 60).toLong())
            }

            super.onDraw(canvas)
        }

        override fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int,
        ) {
            super.onSizeChanged(w, h, oldw, oldh)
            updateViewSize()
        }

        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)

            if (visibility == View.VISIBLE) {
                resume()
            } else {
                pause()
            }
        }

        fun pause() {
            paused = true
        }

        fun updateViewSize() {
            val w = width
            val h = height

            // Skipped until laid out; before the first real size the viewport stays empty, which
            // stops startTransition() and onDraw() from animating.
            if (w == 0 || h == 0) return

            setViewSize(w.toFloat(), h.toFloat())
            updateImageRect()
            startTransition()
        }

        fun resume() {
            paused = false
            startTime = System.currentTimeMillis()
            invalidate()
        }

        private fun onTransitionStart(transition: Transition?) {
        }

        private fun onTransitionEnd(transition: Transition?) {
        }

        private fun resetImage() {
            updateImageRect()
            if (autoStart) {
                startTransition()
            }
        }

        private fun hasViewSize(): Boolean = _viewportRect.isEmpty.not()

        private fun startTransition() {
            if (!hasViewSize()) return

            // Stays null when no image was ever set, since only updateImageRect() creates
            // _imageRect.
            currentTransition = _imageRect?.let {
                transitionFactory.createTransition(it, _viewportRect)
            }

            elapsedTime = 0
            startTime = System.currentTimeMillis()

            onTransitionStart(currentTransition)
        }

        private fun updateImageRect() {
            if (_imageRect == null) {
                _imageRect = RectF()
            }

            // A drawable without a positive intrinsic size keeps the previous bounds, or the empty
            // rect on first use.
            drawable?.takeIf {
                it.intrinsicHeight > 0 && it.intrinsicWidth > 0
            }?.let {
                _imageRect!!.set(0f, 0f, it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat())
            }
        }

        private fun setViewSize(
            width: Float,
            height: Float,
        ) {
            _viewportRect.set(0f, 0f, width, height)
        }

        companion object {
            const val DEFAULT_MAX_SCALE = 8
        }
    }
