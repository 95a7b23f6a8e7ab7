/*
 * Pauses the player unconditionally when invoked, unlike OnPauseRef's Started check.
 */
package peltedor.player

internal class PauseRef(private val player: StoryPlayer) : Function0<Unit> {
    override fun invoke() {
        player.pause()
    }
}
