/*
 * Passes the given image layer to the owner's onLayerLoaded with null and true.
 */
package app.peltedor.layer

internal class RetryLoadAction(private val owner: LayerManager, private val layer: ImageLayerView): () -> Unit {
    override fun invoke() {
        owner.onLayerLoaded(layer, null, true)
    }
}
