/*
 * Hands a changed parts list to the listener of partsTarget, if one is set.
 */
package peltedor.player

internal class PartsListener(private val player: StoryPlayer) : (List<*>) -> Unit {

    override fun invoke(params: List<*>) {
        player.partsTarget().listener?.onPartsChanged(params)
    }

}
