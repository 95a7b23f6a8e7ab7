package app.peltedor.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Shows the layer when its animation starts and detaches it from manager.layout when it ends.
 */
internal class LayerRemoveListener(
    private val layerView: BaseLayerView,
    private val manager: LayerManager
) : AnimatorListenerAdapter() {

    /**
     * Also runs after a cancel, so the layer is removed either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        manager.layout.removeView(layerView)
    }

    override fun onAnimationStart(animator: Animator) {
        layerView.onShow()
    }
}
