/*
 * Shows the header view only while the player is Started; otherwise nothing happens.
 */
package peltedor.player

internal class HeaderShowAction(private val player: StoryPlayer) : () -> Unit {

    override fun invoke() {
        if (player.state == PlayerState.Started) {
            player.views.headerView.show()
        }
    }

}
