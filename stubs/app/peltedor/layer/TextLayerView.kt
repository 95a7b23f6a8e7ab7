// Stand-in for the stories SDK's text layer view (app.peltedor.layer.TextLayerView; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item and reports it loaded.
package app.peltedor.layer

import android.content.Context
import app.peltedor.StoryGroupSettings
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class TextLayerView(context: Context, val theme: StoryGroupSettings) : BaseLayerView(context) {
    fun bindLayerItem(item: PeltedorLayerItem) {
        peltedorLayerItem = item
        onLayerLoad()
    }

    override fun clearViews() {
        removeAllViews()
    }
}
