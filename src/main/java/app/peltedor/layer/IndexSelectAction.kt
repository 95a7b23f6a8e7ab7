/*
 * Reports the ad layer as loaded to the LayerManager, with the received index and true.
 */
package app.peltedor.layer

internal class IndexSelectAction(
    private val controller: LayerManager,
    private val adView: AdLayerView
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        controller.onLayerLoaded(adView, index, true)
    }
}
