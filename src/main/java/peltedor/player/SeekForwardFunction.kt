/*
 * Wraps player.onSeekForward as a function that takes no arguments.
 */
package peltedor.player

internal class SeekForwardFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.onSeekForward()
    }

}
