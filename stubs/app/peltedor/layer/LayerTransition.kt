// Stand-in for the stories SDK's transition layer view (app.peltedor.layer.LayerTransition; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item and reports it loaded.
package app.peltedor.layer

import android.content.Context
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class LayerTransition(context: Context) : BaseLayerView(context) {
    lateinit var onUserReaction: (Any?, Any?, Any?, Any?) -> Unit

    fun bindLayerItem(item: PeltedorLayerItem) {
        peltedorLayerItem = item
        onLayerLoad()
    }

    override fun clearViews() {
        removeAllViews()
    }
}
