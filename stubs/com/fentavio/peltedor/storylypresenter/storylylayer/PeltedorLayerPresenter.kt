// Stand-in for the stories SDK's layer presenter (shrunk name `storylylayer.a_2` in the maker's code;
// the SDK is renamed to com.fentavio.peltedor, so no served artifact can satisfy it): bind() takes a
// story's layers, showAt(progress) hands onLayersChanged the layers that come in and go out at that
// point of the story. Entries without start/end are shown for the whole story.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class PeltedorLayerPresenter(val context: Context) {
    class Entry(val layer: PeltedorLayerItem, val start: Long? = null, val end: Long? = null)

    lateinit var onLayersChanged: (List<PeltedorLayerItem>, List<PeltedorLayerItem>) -> Any?
    lateinit var onMetadataPartsReady: (List<Pair<Int, Float>>) -> Unit
    var metadataPartsSent = false
    var entries: List<Entry>? = null
    val shownLayers = mutableSetOf<PeltedorLayerItem>()

    fun bind(item: PeltedorItem, path: String?) {
        entries = item.media.layers.orEmpty().filterNotNull().map { Entry(it) }
        metadataPartsSent = false
        showAt(0)
    }

    fun showAt(progress: Long) {
        val shown = entries.orEmpty().filter { (it.start ?: 0) <= progress && progress <= (it.end ?: Long.MAX_VALUE) }
            .map { it.layer }.toSet()
        val added = shown - shownLayers
        val removed = shownLayers - shown
        if (added.isEmpty() && removed.isEmpty()) return
        shownLayers.removeAll(removed)
        shownLayers.addAll(added)
        onLayersChanged(added.toList(), removed.toList())
    }
}
