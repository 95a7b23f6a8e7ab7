/*
 * Tells the player that a seek has begun, as a plain function.
 */
package peltedor.player

internal class OnSeekStartedRef(private val player: StoryPlayer) : Function0<Unit> {
    override fun invoke() {
        player.onSeekStarted()
    }
}
