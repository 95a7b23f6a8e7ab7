/*
 * Records a Complete event for the current group and item, then calls finish on the player.
 */
package peltedor.player

import analytics.StoryEventType

internal class CompleteAction(
    private val player: StoryPlayer
) : () -> Unit {

    override fun invoke() {
        player.storyEventTracker.track(
            StoryEventType.Complete,
            player.peltedorGroupItem,
            player.currentItem
        )
        player.finish()
    }

}
