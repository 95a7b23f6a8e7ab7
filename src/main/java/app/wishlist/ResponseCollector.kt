/*
 * Processes wishlist fetch results inside vm.runSafely. An error zeroes the count on page one and
 * shows the API-error state. A success sets the count on page one, stops refreshing, and then
 * loads the product cards or shows the empty state.
 */
package app.wishlist

import app.result.Result2
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.wishlist.request.GetWishListedProductCardData
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector(
    private val vm: WishlistViewModel
) : FlowCollector<Result2> {

    override suspend fun emit(value: Result2) {
        handleState(value)
    }

    private suspend fun handleState(state: Result2) {
        vm.runSafely {
            when (state) {
                is Result2.Error<*> -> {
                    if (vm.pageNumber == 1) {
                        vm.repository.setTotalCount(0)
                        vm.sendWishlistCountUpdate()
                    }
                    // A fresh default state with only showLineAPIError set replaces whatever state
                    // was shown before.
                    vm._uiState.value = WishListPageUiState().copy(showLineAPIError = true)
                    vm.setLoadState(LoadState.Error)
                }

                is Result2.Success<*> -> {
                    // A null success payload skips every step below, including
                    // setRefreshing(false).
                    val data = state.data as List<GetWishListedProductCardData>?
                    data?.let { cards ->
                        if (vm.pageNumber == 1) {
                            // The count is the size of the first card's modelIds, so three ids
                            // give 3, and no cards or null ids give 0.
                            val tmpCount = cards.firstOrNull()?.modelIds?.size ?: 0
                            vm.repository.setTotalCount(tmpCount)
                            vm.sendWishlistCountUpdate()
                        }
                        vm.setRefreshing(false)
                        if (!cards.firstOrNull()?.modelIds.isNullOrEmpty()) {
                            vm.loadProductCards(cards)
                        } else {
                            vm.showEmptyStateFor()
                        }
                    }
                }

                else -> { }
            }
        }
    }
}
