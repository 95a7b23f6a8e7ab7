/*
 * Marks the owner as started, then calls its onLayerLoadFail.
 */
package app.peltedor.layer

internal class PlaybackStartAction(private val owner: LayerManager): () -> Unit {
    override fun invoke() {
        owner.isStarted = true
        owner.onLayerLoadFail()
    }
}
