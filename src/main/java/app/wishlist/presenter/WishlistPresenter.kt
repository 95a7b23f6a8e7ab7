/*
 * Adds product model codes to the customer's primary wishlist and reports the result to the view.
 * addToWishlist shows progress and checks for a customer id and an active session. It then sends
 * the request on the io scheduler and handles the reply on the ui scheduler. On success it
 * rebuilds the cached list from the returned ids, updates the view, sends three analytics events
 * and refreshes the floor. On failure handleHttpError tries to show the server's message. The
 * subscription is registered with the base presenter through addDisposables.
 */
package app.wishlist.presenter

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.home2.HomePresenter
import timber.log.Timber
import app.res.ResourceIds2
import app.session.BasePresenter
import wishlist.WishlistRequest
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.wishlist.request.AddToWishlistResponse
import com.zalrador.evacustomer.wishlist.request.WishlistErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.HttpException

class WishlistPresenter(
    view: SimilarProductsView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<SimilarProductsView, CustomerRepository>(view, repository) {

    private var wishlistItems = ArrayList<String>()

    fun addToWishlist(modelCodeList: ArrayList<String>, analytics: Analytics?) {
        view.setProgressVisible(true)
        val customerId = repository.getCustomerId()
        val token = repository.getLoginAuthToken()
        // A null or blank customer id, or an inactive session, skips the request and shows the
        // not-logged-in message instead.
        if (!customerId.isNullOrBlank() && isSessionActive) {
            val wishlistRequest = WishlistRequest(customerId, "primary", modelCodeList)
            val disposable = repository.addToWishList(wishlistRequest, token)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ response: AddToWishlistResponse? ->
                    view.setProgressVisible(false)
                    // The list is replaced, not appended to, so it holds only the ids from the
                    // latest response. A response without modelIdList leaves it empty and skips
                    // updateWishlist.
                    wishlistItems = ArrayList()
                    response?.modelIdList?.let { list ->
                        list.forEach {
                            wishlistItems.add(it)
                        }
                        view.updateWishlist(wishlistItems)
                    }
                    view.trackEvent(AnalyticsEvent.productSavedToWishlist(analytics))
                    view.sendEvent(AnalyticsEvent2.clickEvent(analytics))
                    // The quantity is fixed at 1, and userId is passed as the store id.
                    view.sendTrackedEvent(
                        TrackingEvent.addedToWishlist(
                            analytics?.itemID, analytics?.productName, analytics?.price,
                            1, storeId = userId, brandName = analytics?.itemBrandName, categoryName = analytics?.categoryName
                        )
                    )
                    view.refreshFloor()
                }, { err ->
                    view.setProgressVisible(false)
                    Timber.tag(HomePresenter.tag()).e(err, "L:498")
                    // The returned flag is ignored, so an error that is not a 400 with a message
                    // is only logged.
                    handleHttpError(err)
                })

            addDisposables(disposable)
        } else {
            view.setProgressVisible(false)
            view.showErrorRes(ResourceIds2.notLoggedInMessage)
        }
    }

    // Shows the server's message from a 400 error body; returns true if one was shown.
    private fun handleHttpError(e: Throwable): Boolean {
        if (e is HttpException) {
            if (e.code() == 400) {
                // A missing body becomes an empty string, which the blank check treats as having
                // no message.
                val data = e.response()?.errorBody()?.string() ?: ""
                if (data.isNotBlank()) {
                    val errorResponse = try {
                        Gson().fromJson(data, WishlistErrorResponse::class.java)
                    } catch (ex: JsonParseException) {
                        // Malformed JSON returns false instead of letting the exception escape the
                        // error callback.
                        return false
                    }
                    if (!errorResponse.errorMessage.isNullOrBlank()) {
                        view.showToastMessage(errorResponse.errorMessage!!)
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object
}
