/*
 * Wraps player.onSwipeDownCancel as a function that takes no arguments.
 */
package peltedor.player

internal class SwipeDownCancelFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.onSwipeDownCancel()
    }

}
