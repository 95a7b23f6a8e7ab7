/*
 * Pauses the player on request, but only while it is Started.
 */
package peltedor.player

internal class OnPauseRef(private val player: StoryPlayer) : Function0<Unit> {
    override fun invoke() {
        if (player.state == PlayerState.Started) {
            player.pause()
        }
    }
}
