/*
 * Base FrameLayout for story layers, holding the load callbacks and the bound item as lateinit
 * fields that subclasses must set before use. The lifecycle hooks do nothing unless overridden.
 * applyMargins turns the item's percent values into pixel margins.
 */
package app.peltedor.layer

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.fentavio.peltedor.data.PeltedorLayerItem as LayerItem
import kotlin.math.roundToInt

abstract class BaseLayerView(context: Context) : FrameLayout(context) {

    internal lateinit var onLayerLoad: () -> Unit
    internal lateinit var onLayerLoadFail: () -> Unit
    internal lateinit var peltedorLayerItem: LayerItem

    init {
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }

    abstract fun clearViews()

    open fun onStart() {
    }

    open fun onProgress(progress: Int) {
    }

    open fun onShow() {
    }

    open fun onHide() {
    }

    open fun onPause() {
    }

    open fun onResume() {
    }

    fun applyMargins(
        updateLayoutParams: FrameLayout.LayoutParams,
        rootWidth: Int,
        rootHeight: Int,
        offsetX: Int = 0,
        offsetY: Int = 0
    ): FrameLayout.LayoutParams {
        updateLayoutParams.apply {
            // no gravity; the position comes from the margins alone
            gravity = 0
            // The left margin comes from getProgress and the top from getDelay, as percents of the
            // root; for example, 25 of 1000 gives 250 plus the offset. A null value counts as 0.
            leftMargin = (offsetX + (rootWidth * ((peltedorLayerItem.storyBase.getProgress() ?: 0F) / 100)))
                .roundToInt()
            topMargin = (offsetY + (rootHeight * ((peltedorLayerItem.storyBase.getDelay() ?: 0F) / 100)))
                .roundToInt()
        }

        return updateLayoutParams
    }
}
