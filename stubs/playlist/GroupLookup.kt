// Stand-in for the stories SDK's group match (its playlist package, shrunk to playlist in this tree;
// no file holds it): true for the story group with the given group's id.
package playlist

import com.fentavio.peltedor.data.PeltedorGroupItem

internal class GroupLookup(private val group: PeltedorGroupItem) : (PeltedorGroupItem) -> Boolean {
    override fun invoke(other: PeltedorGroupItem): Boolean = other.id == group.id
}
