/*
 * Routes a clicked layer item to the player's click handler with the payload for its layer type:
 * the link, the image source or the text, and null for ad layers.
 */
package peltedor.player

import com.fentavio.peltedor.data.AdLayer
import com.fentavio.peltedor.data.ImageLayer
import com.fentavio.peltedor.data.LinkLayer
import com.fentavio.peltedor.data.PeltedorLayerItem
import com.fentavio.peltedor.data.TextLayer

internal class LayerItemClickHandler(private val player: StoryPlayer) :
    Function1<PeltedorLayerItem, Unit> {
    override fun invoke(peltedorLayerItem: PeltedorLayerItem) {
        // If storyBase matches none of these four types, no click is forwarded to the player.
        when (val media = peltedorLayerItem.storyBase) {
            is LinkLayer -> player.onLayerItemClick(media.link, peltedorLayerItem)
            is ImageLayer -> player.onLayerItemClick(media.src, peltedorLayerItem)
            is AdLayer -> player.onLayerItemClick(null, peltedorLayerItem)
            is TextLayer -> player.onLayerItemClick(media.text, peltedorLayerItem)
        }
    }
}
