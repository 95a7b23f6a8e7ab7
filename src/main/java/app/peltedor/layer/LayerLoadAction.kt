/*
 * Reports the given quiz layer to the LayerManager as loaded.
 */
package app.peltedor.layer

internal class LayerLoadAction(
    private val controller: LayerManager,
    private val item: QuizLayerView
) : () -> Unit {

    override fun invoke() {
        controller.onLayerLoaded(item)
    }
}
