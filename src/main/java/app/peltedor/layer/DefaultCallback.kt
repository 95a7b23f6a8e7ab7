package app.peltedor.layer

/**
 * Reports item loaded to owner (it is the view's onLayerLoad).
 */
internal class DefaultCallback(
    private val owner: LayerManager,
    private val item: LayerAction
) : () -> Unit {

    override fun invoke() {
        owner.onLayerLoaded(item)
    }
}
