package app.peltedor.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Shows the layer when its animation starts and detaches it from owner.layout when it ends.
 */
internal class LayerRemoveListener(
    private val layer: BaseLayerView,
    private val owner: LayerManager
) : AnimatorListenerAdapter() {

    /**
     * Also runs after a cancel, so the layer is removed either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        owner.layout.removeView(layer)
    }

    override fun onAnimationStart(animator: Animator?) {
        layer.onShow()
    }
}
