package app.peltedor.layer

/**
 * Callback that calls onLayerLoaded for the video layer with null and false.
 */
internal class LayerHideAction(
    private val controller: LayerManager,
    private val layer: VideoLayerView
) : () -> Unit {

    override fun invoke() {
        controller.onLayerLoaded(layer, null, false)
    }
}
