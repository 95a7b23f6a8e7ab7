/*
 * Asks every direct child of the owner's layout that is a LayerComponent to refresh.
 */
package app.peltedor.layer

import androidx.core.view.children

internal class ChildRefreshAction(private val owner: LayerManager): () -> Unit {
    override fun invoke() {
        owner.layout.children.forEach { child ->
            if (child is LayerComponent) {
                child.refresh()
            }
        }
    }

}
