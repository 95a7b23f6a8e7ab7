// Stand-in for the stories SDK's gesture detector (the SDK's player package, renamed to
// peltedor.player in this tree; no file holds it): the callbacks a detected tap, double tap, swipe,
// long press or touch end goes to, the handler its delayed checks run on and the touch events it
// keeps.
package peltedor.player

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent

internal class TouchHandler {
    enum class Action {
        SwipeLeft, SwipeRight, SwipeUp, SwipeDown
    }

    val handler = Handler(Looper.getMainLooper())

    var lastMotionEvent: MotionEvent? = null

    var downMotionEvent: MotionEvent? = null

    var onClick: (Pair<Float, Float>) -> Unit = {}

    var onDoubleClick: (Pair<Float, Float>) -> Unit = {}

    // The swipe, where it started and ended, and a zoom factor that is NaN once the gesture ends
    var onSwipe: (Action, Pair<Float, Float>, Pair<Float, Float>, Float) -> Unit = { _, _, _, _ -> }

    var onLongPress: () -> Unit = {}

    var onTouchUp: () -> Unit = {}
}
