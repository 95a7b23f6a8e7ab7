// Stand-in for the stories SDK's layer presenter kept under its shrunk name (storylylayer.a_2, also
// named PeltedorLayerPresenter; the SDK is renamed to com.fentavio.peltedor, so no served artifact can
// satisfy it): bind() takes a story's layers, a(progress) hands e the layers that come in and go out
// at that point of the story. Entries without start/end (d/e) are shown for the whole story.
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem

internal typealias PeltedorLayerPresenter = a_2

@Suppress("ClassName")
internal class a_2(val context: Context) {
    class Entry(val layer: PeltedorLayerItem, val d: Long? = null, val e: Long? = null)

    lateinit var e: (List<PeltedorLayerItem>, List<PeltedorLayerItem>) -> Any?
    lateinit var onMetadataPartsReady: (List<Pair<Int, Float>>) -> Unit
    var f = false
    var b: List<Entry>? = null
    val c_4 = mutableSetOf<PeltedorLayerItem>()

    fun bind(item: PeltedorItem, path: String?) {
        b = item.media.layers.orEmpty().filterNotNull().map { Entry(it) }
        f = false
        a(0)
    }

    fun a(progress: Long) {
        val shown = b.orEmpty().filter { (it.d ?: 0) <= progress && progress <= (it.e ?: Long.MAX_VALUE) }
            .map { it.layer }.toSet()
        val added = shown - c_4
        val removed = c_4 - shown
        if (added.isEmpty() && removed.isEmpty()) return
        c_4.removeAll(removed)
        c_4.addAll(added)
        e(added.toList(), removed.toList())
    }
}
