package app.peltedor.layer

/**
 * Forwards a user reaction on item to owner.
 */
internal class ResetCallback(
    private val owner: LayerManager,
    private val item: LayerTransition
) : () -> Unit {

    override fun invoke() {
        LayerManager.onUserReaction(
            owner = owner,
            layer = item
        )
    }
}
