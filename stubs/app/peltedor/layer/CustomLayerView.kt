// Stand-in for the stories SDK's custom layer view (app.peltedor.layer.CustomLayerView; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item and reports it loaded.
package app.peltedor.layer

import android.content.Context
import app.peltedor.StoryGroupSettings
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class CustomLayerView(
    _context: Context,
    val peltedorItem: PeltedorItem,
    val storyGroupId: Int,
    _theme: StoryGroupSettings
) : PlainLayerView(_context)

/** The plain layer view the custom, quiz and transition stand-ins share. */
internal open class PlainLayerView(context: Context) : BaseLayerView(context) {
    lateinit var onUserReaction: (Any?, Any?, Any?, Any?) -> Unit

    fun bindLayerItem(item: PeltedorLayerItem) {
        peltedorLayerItem = item
        onLayerLoad()
    }

    override fun clearViews() {
        removeAllViews()
    }
}
