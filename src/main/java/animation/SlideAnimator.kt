package animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Springs the rows of a list into place as they are created: an attached row starts one list
 * height (or width) away in the set direction and moves to its place. setTiming gives the spring's
 * tension and friction in the Origami config that AnimationHelper takes.
 */
class SlideAnimator(private val recyclerView: RecyclerView) {

    private var direction = AnimationDirection.SLIDE_FROM_BOTTOM
    private var tension = 0.0
    private var friction = 0.0

    fun setDirection(direction: AnimationDirection) {
        this.direction = direction
    }

    fun setTiming(tension: Int, friction: Int) {
        this.tension = tension.toDouble()
        this.friction = friction.toDouble()
    }

    fun attach(view: View) {
        val height = recyclerView.height.toFloat()
        val width = recyclerView.width.toFloat()
        val animation = when (direction) {
            AnimationDirection.SLIDE_FROM_BOTTOM -> AnimationHelper(AnimationType.TRANSLATEY, tension, friction, height, 0f)
            AnimationDirection.SLIDE_FROM_RIGHT -> AnimationHelper(AnimationType.TRANSLATEX, tension, friction, width, 0f)
            AnimationDirection.SLIDE_FROM_LEFT -> AnimationHelper(AnimationType.TRANSLATEX, tension, friction, -width, 0f)
            AnimationDirection.SCALE -> AnimationHelper(AnimationType.SCALEXY, tension, friction, 0f, 1f)
        }
        animation.start(view)
    }
}
