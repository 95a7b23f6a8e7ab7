package peltedor.player

/**
 * Shows the player's loading view; it does no other work.
 */
internal class ShowLoadingViewAction(private val player: StoryPlayer) : Function0<Unit> {
    override fun invoke() {
        player.loadingView.show()
    }
}
