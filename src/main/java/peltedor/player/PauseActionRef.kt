/*
 * Exposes the player's pause as a no-argument function, with no state check.
 */
package peltedor.player

internal class PauseActionRef(private val player: StoryPlayer) : Function0<Unit> {
    override fun invoke() {
        player.pause()
    }
}
