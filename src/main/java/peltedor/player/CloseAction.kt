/*
 * Closes the player: records a Closed event for the current group and item, stops playback, then
 * calls onClosed.
 */
package peltedor.player

import analytics.StoryEventType

internal class CloseAction(
    private val player: StoryPlayer
) : () -> Unit {

    override fun invoke() {
        player.storyEventTracker.track(
            StoryEventType.Closed,
            player.peltedorGroupItem,
            player.currentItem
        )

        player.stopPlayback()
        player.onClosed.invoke()
    }

}
