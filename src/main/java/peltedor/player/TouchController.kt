/*
 * Turns gestures reported by a TouchHandler into story-player callbacks, with behaviour chosen by
 * the type of the current group item. Setting peltedorGroupItem builds a new action handler and a
 * new TouchHandler. Click, double-click, long-press and touch-up go to that handler, while swipes
 * are mapped here directly. Vod groups seek on double tap, and every other type navigates on tap.
 * The callbacks and screenSize must be set before gestures arrive, because reading an unset
 * lateinit property throws.
 */
package peltedor.player

import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.data.PeltedorGroupItem
import kotlin.properties.Delegates
import peltedor.util.DimensionUtils

internal class TouchController {
    /**
     * Only the first value, the width, is read, and it is halved to split the screen into left and
     * right. While it stays (0, 0), every touch with x >= 0 falls in the right half.
     */
    var screenSize: Pair<Int, Int> = Pair(0, 0)

    private lateinit var actionHandler: TouchActionHandler

    var gestureDetector: TouchHandler? = null

    lateinit var onSwipeHorizontal: () -> Unit
    lateinit var onSwipeDownComplete: () -> Unit
    lateinit var onSwipeDownCancel: () -> Unit
    lateinit var onSwipeDownMove: (Float) -> Unit
    lateinit var onSwipeUp: (Pair<Float, Float>) -> Unit
    lateinit var onNextClick: (Boolean) -> Unit
    lateinit var onPreviousClick: () -> Unit
    lateinit var onSeekBackward: () -> Unit
    lateinit var onSeekForward: () -> Unit
    lateinit var onToggleControls: () -> Unit
    lateinit var onPause: () -> Unit
    lateinit var onResume: () -> Unit
    lateinit var onUserTouchEnded: () -> Unit

    /**
     * A non-null item replaces both handler and detector, while null keeps the previous ones.
     */
    var peltedorGroupItem: PeltedorGroupItem? by Delegates.observable(null) { _, _, newValue ->
        newValue?.let { groupItem ->
            actionHandler = when (groupItem.type) {
                StoryGroupType.Vod -> SeekActionHandler()
                else -> TapActionHandler()
            }

            gestureDetector = TouchHandler().apply {
                // These references are bound to the handler created just above, so each detector
                // stays tied to the item it was built for.
                onClick = actionHandler::onClick
                onDoubleClick = actionHandler::onDoubleClick
                onSwipe = { gestureType: TouchHandler.Action, startPoint: Pair<Float, Float>, endPoint: Pair<Float, Float>, zoomFactor: Float ->
                    when (gestureType) {
                        TouchHandler.Action.SwipeLeft, TouchHandler.Action.SwipeRight -> onSwipeHorizontal()
                        TouchHandler.Action.SwipeUp -> onSwipeUp(startPoint)
                        TouchHandler.Action.SwipeDown -> {
                            // A NaN factor marks the end of the gesture; otherwise the swipe is still moving
                            if (zoomFactor.isNaN()) {
                                // The vertical distance must exceed 350 to complete. For example,
                                // start y 100 and end y 500 gives 400 and completes, while end y
                                // 400 gives 300 and cancels.
                                if (endPoint.second - startPoint.second > 350f)
                                    onSwipeDownComplete()
                                else
                                    onSwipeDownCancel()
                            } else
                                onSwipeDownMove(endPoint.second - startPoint.second)
                        }
                        else -> {/*do nothing*/}
                    }
                }
                onLongPress = actionHandler::onLongPress
                onTouchUp = actionHandler::onTouchUp
            }
        }
    }

    private inner class TapActionHandler : TouchActionHandler() {
        // Left and right halves swap their meaning in right-to-left layouts
        override fun onClick(clickCoordinates: Pair<Float, Float>) {
            // Integer division: a width of 1081 gives a midpoint of 540, so x = 540.0 counts as
            // the right half.
            if (clickCoordinates.first < screenSize.first / 2) {
                if (DimensionUtils.isRtl()) onPreviousClick() else onNextClick(true)
            } else {
                if (DimensionUtils.isRtl()) onNextClick(true) else onPreviousClick()
            }
        }

        /**
         * Double taps navigate exactly as single taps do.
         */
        override fun onDoubleClick(clickCoordinates: Pair<Float, Float>) {
            if (clickCoordinates.first < screenSize.first / 2) {
                if (DimensionUtils.isRtl()) onPreviousClick() else onNextClick(true)
            } else {
                if (DimensionUtils.isRtl()) onNextClick(true) else onPreviousClick()
            }
        }

        /**
         * The base class pauses first, then controls toggle, and touch-up resumes and toggles them
         * again.
         */
        override fun onLongPress() {
            super.onLongPress()
            onToggleControls()
        }

        override fun onTouchUp() {
            super.onTouchUp()
            onToggleControls()
        }
    }

    /**
     * Handles Vod groups: a single tap only toggles controls, and a double tap seeks by screen
     * half, mirrored in RTL.
     */
    private inner class SeekActionHandler : TouchActionHandler() {
        override fun onClick(clickCoordinates: Pair<Float, Float>) {
            onToggleControls()
        }

        override fun onDoubleClick(clickCoordinates: Pair<Float, Float>) {
            if (clickCoordinates.first < screenSize.first / 2) {
                if (DimensionUtils.isRtl()) onSeekBackward() else onSeekForward()
            } else {
                if (DimensionUtils.isRtl()) onSeekForward() else onSeekBackward()
            }
        }
    }

    /**
     * Subclasses supply click handling, while the defaults pause on long press, and on lift they
     * report the touch end before resuming.
     */
    private abstract inner class TouchActionHandler {
        abstract fun onClick(clickCoordinates: Pair<Float, Float>)
        abstract fun onDoubleClick(clickCoordinates: Pair<Float, Float>)

        open fun onLongPress() {
            onPause()
        }

        open fun onTouchUp() {
            onUserTouchEnded()
            onResume()
        }
    }

    /**
     * Does nothing until an item has created a detector, and it keeps the detector itself.
     */
    fun release() {
        gestureDetector?.apply {
            // A null token removes every pending callback and message on this Android Handler.
            handler.removeCallbacksAndMessages(null)
            lastMotionEvent = null
            downMotionEvent = null
        }
    }
}
