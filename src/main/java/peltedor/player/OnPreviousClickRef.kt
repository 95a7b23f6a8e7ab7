/*
 * Forwards a previous-item request to the player as a plain function.
 */
package peltedor.player

internal class OnPreviousClickRef(private val player: StoryPlayer) : Function0<Unit> {
    override fun invoke() {
        player.onPreviousClick()
    }
}
