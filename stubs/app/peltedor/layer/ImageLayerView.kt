// Stand-in for the stories SDK's image layer view (app.peltedor.layer.ImageLayerView; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item, reports it loaded, then its image ready.
package app.peltedor.layer

import android.content.Context
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class ImageLayerView(context: Context, val storyGroup: PeltedorGroupItem?) : BaseLayerView(context) {
    lateinit var onImageReady: () -> Unit
    lateinit var onUserActionClick: (PeltedorLayerItem) -> Unit

    fun bindLayerItem(item: PeltedorLayerItem) {
        peltedorLayerItem = item
        onLayerLoad()
        onImageReady()
    }

    override fun clearViews() {
        removeAllViews()
    }
}
