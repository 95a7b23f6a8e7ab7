/*
 * Wraps player.onSeekEnded as a function that takes no arguments.
 */
package peltedor.player

internal class SeekEndedFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.onSeekEnded()
    }
}
