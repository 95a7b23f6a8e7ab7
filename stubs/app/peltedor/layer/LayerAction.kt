// Stand-in for the stories SDK's label layer view (app.peltedor.layer.LayerAction; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a text view showing the label's text.
package app.peltedor.layer

import android.content.Context
import android.widget.TextView
import app.peltedor.StoryGroupSettings
import com.fentavio.peltedor.data.LabelLayer

internal class LayerAction(context: Context, val theme: StoryGroupSettings) : BaseLayerView(context) {
    lateinit var onUserReaction: (Any?, Any?, Any?, Any?) -> Unit
    lateinit var peltedorLayer: LabelLayer
    val textView = TextView(context).also { addView(it) }

    override fun clearViews() {
        removeAllViews()
    }
}
