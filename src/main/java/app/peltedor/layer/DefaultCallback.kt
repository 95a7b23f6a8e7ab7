package app.peltedor.layer

/**
 * Forwards a user reaction on item to owner.
 */
internal class DefaultCallback(
    private val owner: LayerManager,
    private val item: LayerAction
) : () -> Unit {

    override fun invoke() {
        LayerManager.onUserReaction(
            owner = owner,
            layer = item
        )
    }
}
