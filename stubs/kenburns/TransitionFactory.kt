// Stand-in for the Ken Burns effect library's transition generator (renamed to kenburns, so no
// served artifact fits).
package kenburns

import android.graphics.RectF

interface TransitionFactory {
    fun createTransition(imageRect: RectF, viewportRect: RectF): Transition?
}
