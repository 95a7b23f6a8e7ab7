// Stand-in for the stories SDK's product layer view (app.peltedor.layer.ProductLayerView; the SDK's renderer for it is not in the
// tree and no served artifact holds it): a product card of a title and two buttons on a background, which the layer manager styles.
package app.peltedor.layer

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.peltedor.StoryGroupSettings
import com.fentavio.peltedor.data.ProductLayer

internal class ProductLayerView(context: Context, val theme: StoryGroupSettings) : BaseLayerView(context) {
    lateinit var onUserReaction: (Any?, Any?, Any?, Any?) -> Unit
    lateinit var peltedorLayer: ProductLayer
    val textSizes = listOf(14f, 16f, 18f, 20f, 22f)
    val productBackground = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val container: View? = productBackground
    val titleView = TextView(context)
    val actionButton = TextView(context)
    val secondaryButton = TextView(context)

    init {
        productBackground.addView(titleView)
        productBackground.addView(actionButton)
        productBackground.addView(secondaryButton)
        addView(productBackground)
    }

    override fun clearViews() {
        removeAllViews()
    }
}
