// Stand-in for the stories SDK's shape layer view (app.peltedor.layer.KeyedLayer; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item, reports it loaded, then ready.
package app.peltedor.layer

import android.content.Context
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class KeyedLayer(context: Context, val peltedorItem: PeltedorItem, val storyGroup: PeltedorGroupItem) :
    BaseLayerView(context) {
    lateinit var onVideoReady: (Int?) -> Unit
    lateinit var onBufferStart: () -> Unit
    lateinit var onBufferEnd: () -> Unit

    fun bindLayerItem(item: PeltedorLayerItem) {
        peltedorLayerItem = item
        onLayerLoad()
        onVideoReady(null)
    }

    override fun clearViews() {
        removeAllViews()
    }
}
