/*
 * Places an ad view inside a FrameLayout parent, in a box given by the layer's percentage
 * coordinates, and hosts that ad view until it is cleared. The size and position are computed
 * once, in a pre-draw listener registered at construction, so adView must also be ready before the
 * first draw. Lifecycle calls and layer maps are passed on to adView, and clearViews detaches and
 * drops it.
 */
package app.peltedor.layer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.data.AdLayer
import com.fentavio.peltedor.data.PeltedorLayerItem as LayerItem
import kotlin.math.roundToInt

/**
 * peltedorLayer must be set before the first draw, because the pre-draw listener reads it.
 */
internal class AdLayerView(context: Context) : BaseLayerView(context) {
    /**
     * Nullable so clearViews can drop it; after that, every forwarding method does nothing.
     */
    var adView: PeltedorAdView? = null

    lateinit var peltedorLayer: AdLayer

    lateinit var onAdReady: (index: Int) -> Unit
    lateinit var onUserActionClick: (userAction: LayerItem) -> Unit

    init {
        // Sizes and positions this view from the layer's percentage values once the parent is laid out
        OneShotPreDrawListener.add(
            this,
            Runnable {
                (parent as? FrameLayout)?.let { parentLayout ->
                    val parentW = parentLayout.width.toFloat()
                    val parentH = parentLayout.height.toFloat()

                    // Each value is a percentage of the parent. For a 1080-pixel-wide parent, a w
                    // of 50 gives a width of 540 and an x of 10 gives a start margin of 108.
                    val w = (parentW * (peltedorLayer.w / 100F)).roundToInt()
                    val h = (parentH * (peltedorLayer.h / 100F)).roundToInt()
                    val x = (parentW * (peltedorLayer.x / 100F)).roundToInt()
                    val y = (parentH * (peltedorLayer.y / 100F)).roundToInt()

                    layoutParams = FrameLayout.LayoutParams(w, h).apply {
                        marginStart = x
                        topMargin = y
                    }

                    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    // The ad view fills the computed box. Because the listener runs only once, the
                    // ad view is added only on the first draw.
                    addView(
                        adView,
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    )
                }
            }
        )
    }

    /**
     * Children are removed before the ad view's click callback is unset and the view is reset and
     * released.
     */
    override fun clearViews() {
        removeAllViews()
        adView?.setOnActionClicked(null)
        adView?.reset()
        adView = null
    }

    override fun onStart() {
        adView?.pause()
    }

    override fun onHide() {
        adView?.resume()
    }

    fun setLayers(layers: Map<String, View>) {
        adView?.setLayers(layers)
    }
}
