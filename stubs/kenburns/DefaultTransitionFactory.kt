// Stand-in for the Ken Burns effect library's random transition generator (renamed to kenburns, so
// no served artifact fits): each transition starts where the last one ended (or at a random crop
// when the image changed) and ends at a random crop of the viewport's aspect ratio covering 75% to
// 100% of the largest such crop, over ten seconds.
package kenburns

import android.graphics.RectF
import kotlin.random.Random

class DefaultTransitionFactory : TransitionFactory {
    private var lastTransition: Transition? = null
    private val lastImageRect = RectF()

    override fun createTransition(imageRect: RectF, viewportRect: RectF): Transition? {
        val start = lastTransition?.getTargetRect()?.takeIf { imageRect == lastImageRect }
            ?: randomCrop(imageRect, viewportRect)
        lastImageRect.set(imageRect)
        return Transition(start, randomCrop(imageRect, viewportRect), DURATION).also { lastTransition = it }
    }

    private fun randomCrop(imageRect: RectF, viewportRect: RectF): RectF {
        val viewportRatio = viewportRect.width() / viewportRect.height()
        val maxWidth: Float
        val maxHeight: Float
        if (imageRect.width() / imageRect.height() > viewportRatio) {
            maxHeight = imageRect.height()
            maxWidth = maxHeight * viewportRatio
        } else {
            maxWidth = imageRect.width()
            maxHeight = maxWidth / viewportRatio
        }
        val factor = MIN_FACTOR + (1 - MIN_FACTOR) * Random.nextFloat()
        val width = factor * maxWidth
        val height = factor * maxHeight
        val left = Random.nextFloat() * (imageRect.width() - width)
        val top = Random.nextFloat() * (imageRect.height() - height)
        return RectF(left, top, left + width, top + height)
    }

    private companion object {
        const val DURATION = 10000L
        const val MIN_FACTOR = 0.75f
    }
}
