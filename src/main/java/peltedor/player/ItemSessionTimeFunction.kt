/*
 * Stores a reported session time on the current item; a null time or no current item changes
 * nothing.
 */
package peltedor.player

internal class ItemSessionTimeFunction(private val player: StoryPlayer) : (Long?) -> Unit {

    override fun invoke(sessionTime: Long?) {
        if (sessionTime != null) {
            player.currentItem?.sessionTime = sessionTime
        }
    }

}
