// Stand-in for the stories SDK's swipe-down animation listener (the SDK's player package, renamed to
// peltedor.player in this tree; no file holds it): once the player has shrunk away, it is finished.
package peltedor.player

import android.view.animation.Animation

internal class SwipeDownAnimationListener(private val player: StoryPlayer) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        player.finish()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
