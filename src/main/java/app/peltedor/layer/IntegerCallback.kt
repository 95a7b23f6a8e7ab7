/*
 * Forwards a video layer's loaded index to owner.onLayerLoaded with a true flag.
 */
package app.peltedor.layer

internal class IntegerCallback(
    private val owner: LayerManager,
    private val item: VideoLayerView
) : (Int?) -> Unit {

    override fun invoke(realIndex: Int?) {
        owner.onLayerLoaded(item, realIndex, true)
    }
}
