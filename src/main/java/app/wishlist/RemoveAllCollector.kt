/*
 * Handles the result of removing several wishlist items. An error clears loading and logs the
 * message. A success with data rebuilds the wishlist count and product card IDs from the response
 * and signals page loading. It then either shows the state for an empty list or sets a fixed UI
 * state and clears the out-of-stock lists. Finally, it tracks the removed IDs.
 */
package app.wishlist

import app.result.Result
import com.zalrador.evacustomer.wishlist.request.AddToWishlistResponse
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RemoveAllCollector(
    private val viewModel: WishlistViewModel,
    private val list: ArrayList<String>?
) : FlowCollector<Result<AddToWishlistResponse>> {

    override suspend fun emit(value: Result<AddToWishlistResponse>) {
        onResult(value)
    }

    suspend fun onResult(result: Result<AddToWishlistResponse>) {
        when (result) {
            is Result.Error -> {
                viewModel.setLoading(false)
                Timber.tag("WishListViewModel").c("removeAllFromWishListFromProductCard - > ${result.message}")
            }
            is Result.Success -> {
                result.data?.let { response ->
                    viewModel.setLoading(false)
                    // The count is the size of modelIdList in the response, not a change to the
                    // previous count.
                    viewModel.getRepository().setWishlistCount(response.modelIdList.size)

                    viewModel.sendWishlistCountUpdate()
                    // The card list is replaced before it is refilled, so it holds exactly the
                    // response IDs, in response order.
                    viewModel.setProductCards(ArrayList())
                    response.modelIdList.forEach { modelId ->
                        viewModel.getProductCards().add(modelId)
                    }

                    viewModel.launch { viewModel.getPageLoading().emit(true) }

                    // Only entries that have a productResponse are kept, and a null modelInfoList
                    // gives an empty list.
                    val orEmpty: ArrayList<ModelInfoList> = ArrayList(
                        response.modelInfoList?.filter { it.productResponse != null }.orEmpty()
                    )
                    if(orEmpty.isEmpty())
                    {
                        viewModel.showStateFor(orEmpty,"")
                    }
                    else {

                        // Starts from a default WishlistUiState and sets only the fourth
                        // positional field to true.
                        viewModel.getUiState().value = WishlistUiState().copy(
                            false, false, false, true, false, false, false
                        )

                        viewModel.outOfStockItems.clear()
                        viewModel.outOfStockSelection.clear()
                    }


                    // A null list is tracked as an empty list. Tracking runs in both branches
                    // above.
                    viewModel.trackFor(null, list.orEmpty())
                }
            }
        }
    }

}
