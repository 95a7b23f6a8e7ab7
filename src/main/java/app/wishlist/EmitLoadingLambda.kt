/*
 * Emits true on the view model's notifyLoading flow to signal loading.
 */
package app.wishlist

class EmitLoadingLambda(private val vm: WishlistViewModel) {
    suspend operator fun invoke() {
        vm.notifyLoading.emit(true)
    }
}
