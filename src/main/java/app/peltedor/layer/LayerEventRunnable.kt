/*
 * Binds the item in the owner's presenter with the story group's base path joined to text, or with
 * null if either is missing.
 */
package app.peltedor.layer

import android.view.View
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerPresenter

internal class LayerEventRunnable(view: View, private val owner: LayerManager, private val item: PeltedorItem, private val text: String?): Runnable {
    override fun run() {
        owner.presenter.bind(item, text?.let { path -> owner.storyGroup?.basePath?.let { "$it$path" } })
    }
}
