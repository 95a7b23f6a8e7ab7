/*
 * Declares the callbacks the order product screen's view implements: order tracking, returns and
 * cancellation, seller information, billed items, the wishlist, recommendation cards, and the
 * loading and empty states.
 */
package orderproduct

import android.os.Parcelable
import app.session.BaseView
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderTrackResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnCancellationResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * View contract of the order product screen, as OrderProductPresenter drives it.
 */
interface RequestParams : BaseView {
    fun updateReturnInfo()

    fun showEmptyState()

    fun setLoading(isLoading: Boolean)

    fun setExchangeEnabled(status: Boolean)

    fun updateWishlist(modelIDList: ArrayList<String>)

    fun showPersoRecoCard(position: Int, type: String)

    fun showCardNumber(cardNumber: String?, isMessageShow: Boolean)

    /**
     * The response may be null, and the view must accept that.
     */
    fun showReturnCancellation(returnCancellationResponse: ReturnCancellationResponse?)

    fun showOrderTracking(trackResponse: PhOrderTrackResponse, returnId: Long)

    fun showSellerInformation(sellerInfo: SellerInformation)

    /**
     * The out projection lets a list of any Parcelable subtype be passed as it is.
     */
    fun showBilledItems(orderType: String?, billedItems: ArrayList<out Parcelable>, orderLineItem: PhOrderLineViewModelNew)

    fun showProducts(products: ArrayList<HomePageResponse.ModelCard>)
}
