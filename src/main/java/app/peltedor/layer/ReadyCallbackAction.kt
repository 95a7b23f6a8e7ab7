/*
 * Marks the owner as started, then calls its onLayerLoadFail.
 */
package app.peltedor.layer

internal class ReadyCallbackAction(private val owner: LayerManager): () -> Unit {
    override fun invoke() {
        owner.isStarted = true
        owner.onLayerLoadFail()
    }
}
