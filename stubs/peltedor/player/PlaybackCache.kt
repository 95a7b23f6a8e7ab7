// Stand-in for the stories SDK's playback cache (the SDK's player package, renamed to peltedor.player
// in this tree; no file holds it): the groups on show, the media parts of each group's stories (by
// group id, then story id) and the queue of parts to load ahead, read from index on. No media is
// fetched here, so refresh loads nothing.
package peltedor.player

import com.fentavio.peltedor.data.PeltedorGroupItem

internal class PlaybackCache {
    var groups: List<PeltedorGroupItem> = emptyList()

    val partsById = mutableMapOf<Int, MutableMap<Int, List<String>>>()

    val queue = mutableListOf<String>()

    var index = 0

    var canPlay = true

    fun allGroups(): List<PeltedorGroupItem> = groups

    fun refresh() {
    }
}
