// Stand-in for the Ken Burns effect library's transition (the library is renamed to kenburns, so no
// served artifact fits): the rect moves and scales from its start rect to its target rect over its
// duration, eased in and out.
package kenburns

import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.min

class Transition(
    private val startRect: RectF,
    private val targetRect: RectF?,
    private val duration: Long,
) {
    private val interpolator = AccelerateDecelerateInterpolator()
    private val currentRect = RectF()

    fun getTargetRect(): RectF? = targetRect

    fun getDuration(): Long = duration

    fun getRectAt(elapsedTime: Long): RectF {
        val target = targetRect ?: return startRect
        val progress = interpolator.getInterpolation(min(elapsedTime.toFloat() / duration, 1f))
        val width = startRect.width() + progress * (target.width() - startRect.width())
        val height = startRect.height() + progress * (target.height() - startRect.height())
        val centerX = startRect.centerX() + progress * (target.centerX() - startRect.centerX())
        val centerY = startRect.centerY() + progress * (target.centerY() - startRect.centerY())
        currentRect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2)
        return currentRect
    }
}
