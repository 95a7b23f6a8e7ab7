/*
 * Finishes buffering once: only while the player is still Buffering does it hide the loading view,
 * mark the player Loaded, store the reported duration and start any pending playback. It then
 * picks a parts list from the playback cache and appends it to the queue.
 */
package peltedor.player

import playlist.GroupLookup
import playlist.ItemLookup
import util.Lookups

internal class BufferingDoneHandler(
    private val player: StoryPlayer,
) : (Int?) -> Unit {

    override fun invoke(duration: Int?) {
        // Later or repeated calls in any other state do nothing.
        if (player.state == PlayerState.Buffering) {
            player.loadingView.hide()
            player.state = PlayerState.Loaded

            // A null duration keeps the stored value; otherwise it is widened, e.g. 15 becomes
            // 15L.
            duration?.let { player.currentItem?.duration = it.toLong() }

            if (player.pendingPlayback) {
                player.startPlayback()
            }

            // Queue the parts that belong to the current item, or to the first item of its group
            with(player.playbackCache) {
                val group = player.peltedorGroupItem
                val item = player.currentItem
                if (group != null && item != null) {
                    val groupItem =
                        Lookups.firstMatching(allGroups(), GroupLookup(group))
                    val nestedItem = Lookups.firstMatching(group.items, ItemLookup(item))
                    val playerList =
                        if (nestedItem != null) {
                            // partsById is keyed by group id, then by storyId.
                            partsById[group.id]?.get(nestedItem.storyId)
                        } else {
                            groupItem?.let { firstGroup ->
                                partsById[firstGroup.id]?.get(firstGroup.items.first().storyId)
                            }
                        }
                    playerList?.let {
                        // canPlay is false if the list already holds the entry at index; an index
                        // past the queue's end gives null.
                        canPlay = it.contains(queue.getOrNull(index)).not()
                        queue.addAll(it)
                        refresh()
                    }
                }
            }
        }
    }

}
