/*
 * Forwards a seek to an integer position on to the player.
 */
package peltedor.player

internal class OnSeekRef(private val player: StoryPlayer) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        player.onSeek(position)
    }
}
