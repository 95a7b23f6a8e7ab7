// Stand-in for the stories SDK's rating layer view (app.peltedor.layer.InteractionLayerView; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view; binding keeps the item and reports it loaded.
package app.peltedor.layer

import android.content.Context
import app.peltedor.StoryGroupSettings
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class InteractionLayerView(context: Context, val theme: StoryGroupSettings) : BaseLayerView(context) {
    lateinit var onUserReaction: (Any?, Any?, Any?, Any?) -> Unit
    lateinit var onUserInteractionStarted: () -> Unit
    lateinit var onUserInteractionEnded: () -> Unit

    fun bindLayerItem(item: PeltedorLayerItem) {
        peltedorLayerItem = item
        onLayerLoad()
    }

    override fun clearViews() {
        removeAllViews()
    }
}
