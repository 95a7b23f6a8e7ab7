/*
 * Collects personalized-recommendation results. An error stops loading and logs its message. A
 * success stores the response, derives titles from it, stops loading, and then either fetches
 * recommendations or clears the similar products.
 */
package app.wishlist

import app.result.Result2
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PersoRecoCollector(private val vm: WishlistViewModel) : FlowCollector<Result2> {
    override suspend fun emit(value: Result2) {
        handleState(value)
    }

    private suspend fun handleState(state: Result2) {
        when (state) {
            is Result2.Error -> {
                // The error payload only decides whether the message is logged; loading is cleared
                // either way.
                val data = state.data as PersoRecoResponse?
                vm.setLoading(false)
                if (data != null) {
                    Timber.tag("WishListViewModel").d(
                        "getViewSimilar - > " + state.message
                    )
                }
            }

            is Result2.Success -> {
                val data = state.data as PersoRecoResponse?
                vm.persoRecoResponse = data
                val searchList: String? = vm.getPersoRecoTitles(data)
                vm.setLoading(false)
                // The stored field is checked, not the local value, so a null payload ends in
                // setSimilarProduct(null) after titles were still requested.
                if (vm.persoRecoResponse!= null) {
                    vm.fetchPersoReco(searchList, vm.persoRecoResponse)
                } else {
                    vm.setSimilarProduct(null)
                }
            }

            else -> {

            }
        }
    }
}
