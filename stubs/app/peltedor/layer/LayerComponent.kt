// Stand-in for the stories SDK's component layer view (app.peltedor.layer.LayerComponent; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a plain layer view holding its component data; refresh() redraws it.
package app.peltedor.layer

import android.content.Context
import app.peltedor.StoryGroupSettings
import com.fentavio.peltedor.data.ComponentLayer
import com.fentavio.peltedor.data.PeltedorLayerItem

internal class LayerComponent(context: Context, val theme: StoryGroupSettings) : BaseLayerView(context) {
    lateinit var onUserReaction: (Any?, Any?, Any?, Any?) -> Unit
    lateinit var onUserInteractionStarted: () -> Unit
    lateinit var onUserInteractionEnded: () -> Unit
    lateinit var onUserTapPoint: () -> Unit
    lateinit var onUserActionClick: (PeltedorLayerItem) -> Unit
    lateinit var componentLayer: ComponentLayer

    fun refresh() {
        invalidate()
    }

    override fun clearViews() {
        removeAllViews()
    }
}
