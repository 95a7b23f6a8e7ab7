package app.peltedor.layer

/**
 * Reports item loaded to owner (it is the view's onLayerLoad).
 */
internal class ResetCallback(
    private val owner: LayerManager,
    private val item: LayerTransition
) : () -> Unit {

    override fun invoke() {
        owner.onLayerLoaded(item)
    }
}
