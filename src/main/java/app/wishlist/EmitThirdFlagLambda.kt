/*
 * Emits true on the view model's page-loading flow, exactly as EmitFourthFlagLambda does.
 */
package app.wishlist

class EmitThirdFlagLambda(private val vm: WishlistViewModel) {
    suspend operator fun invoke() {
        vm.getPageLoading().emit(true)
    }
}
