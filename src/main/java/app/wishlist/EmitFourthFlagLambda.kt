/*
 * Emits true on the view model's page-loading flow to signal that a page is loading.
 */
package app.wishlist

class EmitFourthFlagLambda(private val vm: WishlistViewModel) {
    suspend operator fun invoke() {
        vm.getPageLoading().emit(true)
    }
}
