/*
 * Forwards next-item requests to the player, flagging whether the advance was automatic.
 */
package peltedor.player

internal class OnNextClickRef(private val player: StoryPlayer) : Function1<Boolean, Unit> {
    override fun invoke(isAutomatic: Boolean) {
        player.onNextClick(isAutomatic)
    }
}
