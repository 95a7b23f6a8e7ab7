/*
 * Signals loading by emitting true on the view model's loadingState flow.
 */
package app.wishlist

class EmitFlagLambda(private val vm: WishlistViewModel) {
    suspend operator fun invoke() {
        vm.loadingState.emit(true)
    }
}
