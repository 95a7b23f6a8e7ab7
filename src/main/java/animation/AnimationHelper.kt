package animation

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.math.sqrt

/**
 * A spring animation of one view property from `from` to `to`. tension and friction are given
 * as in the Origami/Rebound spring config (15 and 5 give a quick slide with a small overshoot).
 * start and animate run it on a view after the start delay (0 by default).
 */
class AnimationHelper(
    private val type: AnimationType,
    private val tension: Double,
    private val friction: Double,
    private val from: Float,
    private val to: Float
) {
    private var delay = 0L

    fun setStartDelay(delay: Long) {
        this.delay = delay
    }

    fun setDelay(delay: Long) = setStartDelay(delay)

    fun animate(view: View) = start(view)

    fun start(view: View) {
        view.postDelayed({ properties().forEach { spring(view, it).start() } }, delay)
    }

    private fun spring(view: View, property: DynamicAnimation.ViewProperty): SpringAnimation {
        // Origami values converted as Rebound does; mass 1, so damping ratio = c / (2 * sqrt(k)).
        val stiffness = (tension - 30.0) * 3.62 + 194.0
        val damping = (friction - 8.0) * 3.0 + 25.0
        val force = SpringForce(to)
            .setStiffness(stiffness.toFloat())
            .setDampingRatio((damping / (2 * sqrt(stiffness))).toFloat())
        return SpringAnimation(view, property).setStartValue(from).setSpring(force)
    }

    private fun properties(): List<DynamicAnimation.ViewProperty> = when (type) {
        AnimationType.TRANSLATEX -> listOf(DynamicAnimation.TRANSLATION_X)
        AnimationType.TRANSLATEY -> listOf(DynamicAnimation.TRANSLATION_Y)
        AnimationType.ROTATEX -> listOf(DynamicAnimation.ROTATION_X)
        AnimationType.ROTATEY -> listOf(DynamicAnimation.ROTATION_Y)
        AnimationType.SCALEXY -> listOf(DynamicAnimation.SCALE_X, DynamicAnimation.SCALE_Y)
        AnimationType.SCALEX -> listOf(DynamicAnimation.SCALE_X)
        AnimationType.SCALEY -> listOf(DynamicAnimation.SCALE_Y)
        AnimationType.ALPHA -> listOf(DynamicAnimation.ALPHA)
        AnimationType.ROTATION -> listOf(DynamicAnimation.ROTATION)
    }
}
