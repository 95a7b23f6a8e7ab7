/*
 * Emits true on the view model's load-failure flow to report a failed load.
 */
package app.wishlist

class EmitSecondFlagLambda(private val vm: WishlistViewModel) {
    suspend operator fun invoke() {
        vm.loadFailure().emit(true)
    }
}
