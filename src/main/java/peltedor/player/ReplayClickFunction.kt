/*
 * Records an IVodReplayButtonClicked event for the current group and item; it calls nothing else
 * on the player.
 */
package peltedor.player

import analytics.StoryEventType

internal class ReplayClickFunction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        player.storyEventTracker.track(
            StoryEventType.IVodReplayButtonClicked,
            player.peltedorGroupItem,
            player.currentItem,
        )
    }

}
