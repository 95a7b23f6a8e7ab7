/*
 * Handles each result from a notify-me flow and updates the wishlist view model. An error clears
 * loading and logs the message only when the error carries data. A success clears loading, reads
 * the product details from the bundle, and runs blocks through runBlock. It records a
 * "wishlist_notify" analytics event and stores the first recommendation. It then picks one of
 * three follow-up paths from the EXTRA_MOVE_TO_RECO flag and that recommendation.
 */
package app.wishlist

import android.os.Bundle
import app.analytics.util.Result2 as Result
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class NotifyCollector(
    private val viewModel: WishlistViewModel,
    private val bundle: Bundle
) : FlowCollector<Result> {

    /**
     * Forwards each flow value to onResult, which is public and can also be called directly.
     */
    override suspend fun emit(value: Result) {
        onResult(value)
    }

    suspend fun onResult(result: Result) {
        when (result) {
            is Result.Error -> {
                viewModel.setLoading(false)
                if (result.data != null) {
                    Timber.tag("WishListViewModel").d("notifyUser - > ${result.message}")
                }
            }
            is Result.Success -> {
                viewModel.setLoading(false)
                // A missing key gives an empty string, so all four values, and the analytics
                // modelId, are non-null.
                val modelCode = bundle.getString("extra_model_code", "")
                val productName = bundle.getString("EXTRA_PRODUCT_NAME", "")
                val sizeName = bundle.getString("EXTRA_SIZE_NAME", "")
                val colorHex = bundle.getString("EXTRA_COLOR_HEX", "")

                this@NotifyCollector.viewModel.runBlock {
                    EmitSearchLambda(viewModel, modelCode, productName, sizeName, colorHex)()
                }

                viewModel.setAnalytics(
                    Analytics(
                        null,
                        null,
                        eventAction = "wishlist_notify",
                        eventMessage = "Notify Me",
                        modelId = modelCode,
                    )
                )

                this@NotifyCollector.viewModel.runBlock {
                    EmitProductNameLambda(viewModel, productName)()
                }

                // This is null when getPdVm() returns null, when reco is null, or when the list is
                // empty. It must be set before the branch below, because the branch reads
                // currentReco.
                viewModel.currentReco = viewModel.getPdVm()?.reco?.getOrNull(0)

                val isSmartCategory = bundle.getBoolean("EXTRA_MOVE_TO_RECO", false)
                val recoTitle = viewModel.currentReco?.title
                // The fourth-flag block runs when the flag is false, the title is null or blank,
                // or recoData is null or empty. For example, with the flag true, recoData
                // non-empty and the title "Similar picks", the next branch runs two blocks because
                // "similar" matches without regard to case. With the title "Trending", the last
                // branch runs instead.
                if (!isSmartCategory || recoTitle.isNullOrBlank() || viewModel.currentReco?.recoData.isNullOrEmpty()) {
                    this@NotifyCollector.viewModel.runBlock { EmitFourthFlagLambda(viewModel)() }
                } else if (viewModel.currentReco?.title?.contains("similar", ignoreCase = true) == true) {
                    this@NotifyCollector.viewModel.runBlock { EmitFlagLambda(viewModel)() }
                    this@NotifyCollector.viewModel.runBlock { EmitSecondFlagLambda(viewModel)() }
                } else {
                    this@NotifyCollector.viewModel.runBlock { EmitThirdFlagLambda(viewModel)() }
                }
            }
        }
    }
}
