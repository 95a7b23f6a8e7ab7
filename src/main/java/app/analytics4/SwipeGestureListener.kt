/*
 * Touch listener that passes every event to a GestureDetector. An inner listener turns flings into
 * left, right, up or down calls on open hooks that subclasses override. Taps, double taps and long
 * presses reach private empty hooks, so subclasses cannot react to them.
 */
package app.analytics4

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class SwipeGestureListener(context: Context?) :
        View.OnTouchListener {
        private val gestureDetector: GestureDetector

        init {
            gestureDetector = GestureDetector(context, GestureListener())
        }

        /**
         * Returns the detector's verdict. Because onDown returns true, the initial down event is
         * consumed, which lets the detector receive the rest of the gesture.
         */
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(motionEvent)
        }

        open fun onSwipeRight() {
        }

        open fun onSwipeLeft() {
        }

        open fun onSwipeUp() {
        }

        open fun onSwipeDown() {
        }

        private fun onDoubleTap() {
        }

        private fun onTap() {
        }

        private fun onLongPress() {
        }

        private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
            /**
             * Distance is in pixels and velocity in pixels per second. Both must be exceeded on
             * the dominant axis for a swipe to be reported.
             */
            private val minDistance = 100
            private val minVelocity = 100

            override fun onDoubleTap(e: MotionEvent): Boolean {
                this@SwipeGestureListener.onDoubleTap()
                return super.onDoubleTap(e)
            }

            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(
                event: MotionEvent?,
                e2: MotionEvent,
                velX: Float,
                velY: Float
            ): Boolean {
                try {
                    val deltaX: Float = e2.getX() - event!!.getX()
                    val deltaY: Float = e2.getY() - event.getY()
                    // The axis with the larger movement wins, and ties go to vertical. For
                    // example, deltaX 150, deltaY 40 and velX 500 give a right swipe, while deltaX
                    // 80 triggers nothing.
                    if (abs(x = deltaX) > abs(x = deltaY)) {
                        if (abs(x = deltaX) > minDistance && abs(x = velX) > minVelocity) {
                            if (deltaX > 0) {
                                onSwipeRight()
                            } else {
                                onSwipeLeft()
                            }
                        }
                    } else if (abs(x = deltaY) > minDistance && abs(x = velY) > minVelocity) {
                        // Screen y grows downward, so a negative deltaY means the finger moved up.
                        if (deltaY < 0) {
                            onSwipeUp()
                        } else {
                            onSwipeDown()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Always returns false, so the fling is never reported as consumed, even when a
                // swipe hook ran.
                return false
            }

            override fun onLongPress(e: MotionEvent) {
                this@SwipeGestureListener.onLongPress()
                super.onLongPress(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                onTap()
                return super.onSingleTapUp(e)
            }
        }
    }
