/*
 * Records a LoadFailed event for the current group and item, then calls finish on the player.
 */
package peltedor.player

import analytics.StoryEventType

internal class LoadFailedAction(
    private val player: StoryPlayer
) : () -> Unit {

    override fun invoke() {
        player.storyEventTracker.track(
            StoryEventType.LoadFailed,
            player.peltedorGroupItem,
            player.currentItem
        )
        player.finish()
    }

}
