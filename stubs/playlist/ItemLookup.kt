// Stand-in for the stories SDK's story match (its playlist package, shrunk to playlist in this tree;
// no file holds it): true for the story with the given story's id.
package playlist

import com.fentavio.peltedor.data.PeltedorItem

internal class ItemLookup(private val item: PeltedorItem) : (PeltedorItem) -> Boolean {
    override fun invoke(other: PeltedorItem): Boolean = other.storyId == item.storyId
}
