package app.peltedor.layer

/**
 * Callback that calls dispatchLayerLoaded for the video layer with null and false.
 */
internal class LayerHideAction(
    private val controller: LayerManager,
    private val layer: VideoLayerView
) : () -> Unit {

    override fun invoke() {
        controller.dispatchLayerLoaded(layer, null, false)
    }
}
