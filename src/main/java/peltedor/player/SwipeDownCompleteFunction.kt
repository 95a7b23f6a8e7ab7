/*
 * Finishes a swipe down: calls onPullDown with true, then shrinks the player to nothing over 200
 * milliseconds, with a SwipeDownAnimationListener attached.
 */
package peltedor.player

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

internal class SwipeDownCompleteFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.onPullDown.invoke(true)
        // The pivot is the bottom centre in pixels, e.g. a 1080 by 1920 view shrinks toward (540,
        // 1920).
        val scaleAnput = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.ABSOLUTE,
            (player.width / 2).toFloat(),
            Animation.ABSOLUTE,
            player.height.toFloat()
        )
        scaleAnput.setAnimationListener(SwipeDownAnimationListener(player))
        scaleAnput.duration = 200

        player.startAnimation(scaleAnput)
    }

}
