/*
 * Wraps player.onSeekBackward as a function that takes no arguments.
 */
package peltedor.player

internal class SeekBackwardFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.onSeekBackward()
    }
}
