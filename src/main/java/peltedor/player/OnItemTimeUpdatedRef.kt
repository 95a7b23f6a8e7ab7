/*
 * Forwards time progress and maximum duration, both nullable, to the player's update handler.
 */
package peltedor.player

internal class OnItemTimeUpdatedRef(private val player: StoryPlayer) : Function2<Long?, Long?, Unit> {
    override fun invoke(time: Long?, maxDuration: Long?) {
        player.onItemTimeUpdated(time, maxDuration)
    }
}
