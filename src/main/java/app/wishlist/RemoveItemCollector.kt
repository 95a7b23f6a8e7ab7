/*
 * Handles the result of removing one wishlist item shown at a known position. An error logs the
 * message and clears loading. A success with data resets the wishlist count and product card IDs
 * to match the response, then signals page loading. It shows the empty state when no IDs remain.
 * Otherwise it drops the item and calls removeItemAt with the stored index and flag. It then
 * tracks the removed item's model ID.
 */
package app.wishlist

import app.result.Result
import com.zalrador.evacustomer.wishlist.request.AddToWishlistResponse
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RemoveItemCollector(
    private val viewModel: WishlistViewModel,
    private val item:  ModelInfoList,
    private val index: Int,
    private val flag: Boolean
) : FlowCollector<Result<AddToWishlistResponse>> {

    override suspend fun emit(value: Result<AddToWishlistResponse>) {
        onResult(value)
    }

    suspend fun onResult(result: Result<AddToWishlistResponse>) {
        when (result) {
            is Result.Error -> {
                Timber.tag("WishListViewModel").c("removeWishListFromProductCard - > ${result.message}")
                viewModel.setLoading(false)
            }

            is Result.Success -> {
                // When a success carries no data, nothing in this block runs.
                result.data?.let { response ->
                    viewModel.setLoading(false)
                    viewModel.getRepository().setWishlistCount(response.modelIdList.size)

                    viewModel.sendWishlistCountUpdate()
                    // The card IDs are replaced and refilled, so they mirror the response's
                    // modelIdList exactly.
                    viewModel.setProductCards(ArrayList())
                    response.modelIdList.forEach { modelId ->
                        viewModel.getProductCards().add(modelId)
                    }

                    viewModel.launch { viewModel.getPageLoading().emit(true) }

                    // An empty modelIdList means nothing is left, so the item is not removed by
                    // position.
                    if (response.modelIdList.isEmpty()) {
                        viewModel.showEmptyStateFor()
                    } else {
                        if (item.productResponse?.stockAvailability == false) {
                            viewModel.getWishlistItems().remove(item)
                        } else {
                            viewModel.getWishlistItems().remove(item)
                        }
                        viewModel.removeItemAt(index, flag)
                    }
                    // Tracking receives a single-element list holding the item's modelId as a
                    // string, together with the item itself.
                    val list= java.util.ArrayList<String>()
                    list.add(item.modelId.toString())
                    viewModel.trackFor(item, list)
                }
            }
        }
    }

}
