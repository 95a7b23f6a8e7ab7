/*
 * Records a LinkShared event for the current group and item, and changes no player state.
 */
package peltedor.player

import analytics.StoryEventType

internal class LinkSharedAction(
    private val player: StoryPlayer
) : () -> Unit {

    override fun invoke() {
        player.storyEventTracker.track(
            StoryEventType.LinkShared,
            player.peltedorGroupItem,
            player.currentItem
        )
    }

}
