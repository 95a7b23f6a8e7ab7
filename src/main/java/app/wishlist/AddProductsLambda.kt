/*
 * Appends a fetched page of wishlist products to the view model's list and publishes the resulting
 * state. A null or empty page is reported as an error state instead.
 */
package app.wishlist

import analytics2.TrackingEvent
import com.zalrador.evacustomer.wishlist.request.ModelInfoList

class AddProductsLambda(
    private val listOfProducts: ArrayList<ModelInfoList>?,
    private val vm: WishlistViewModel
) {
    suspend operator fun invoke() {
        if (listOfProducts.isNullOrEmpty()) {
            vm.showStateFor(vm.wishlistItems,"error_message")
        } else {
            // Add the fetched products to the main list
            listOfProducts.forEach { product ->
                vm.wishlistItems.add(product)
            }
            // Only page one emits the wishlist-viewed tracking event, so later pages do not repeat
            // it.
            if (vm.pageNumber == 1) {
                vm.searchFlow.emit(
                    TrackingEvent.factory.wishlistViewed(
                        listOfProducts,
                        vm.repository.getUserId()
                    )
                )

            }
            vm.showStateFor(vm.wishlistItems,"Success")
        }
    }
}
