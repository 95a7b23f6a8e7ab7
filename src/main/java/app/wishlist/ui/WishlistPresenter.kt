/*
 * Adds products to the customer's wishlist. addToWishlist checks the customer id and network, then
 * runs the repository call on the io scheduler and handles the outcome on the ui scheduler.
 * Success stores the returned model ids on the view and sends analytics and tracking events.
 * Failure is logged and passed to handleHttpError. The subscription is registered through
 * addDisposables from BasePresenter.
 */
package app.wishlist.ui

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.session.BasePresenter
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.wishlist.request.WishlistErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.checkout.CustomerRepository
import app.home2.HomePresenter
import retrofit2.HttpException
import rx.SchedulerProvider
import wishlist.WishlistRequest
import java.util.WeakHashMap

class WishlistPresenter(
  view: WishlistView,
  repository: CustomerRepository,
  private val schedulers: SchedulerProvider
) : BasePresenter<WishlistView, CustomerRepository>(view, repository) {

  val viewCache: WeakHashMap<Int, Boolean> = WeakHashMap()

  /**
   * Holds only the model ids from the latest successful add, because it is replaced with a new
   * list on each success.
   */
  private var wishlistItems = arrayListOf<String>()

  fun addToWishlist(modelCodeList: ArrayList<String>, analyticsData: Analytics?) {
    view.setLoadingState(true)
    val userId = repository.getCustomerId()
    val authToken = repository.getLoginAuthToken()

    when {
      // A null or blank customer id stops here: loading ends and a failure toast shows, and no
      // request is sent.
      userId.isNullOrBlank() -> {
        view.setLoadingState(false)
        view.showToastRes(R.string.error_wishlist_add_failed_normal)
      }
      else -> {
        if (view.isNetworkAvailable()) {
          val request = WishlistRequest(userId, "primary", modelCodeList)
          addDisposables(repository.addToWishList(request, authToken)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
              view.setLoadingState(false)
              // The list is reset before filling so ids from an earlier response don't carry over;
              // if modelIdList is null it stays empty and the view is not updated.
              wishlistItems = ArrayList()
              result?.modelIdList?.let {
                for (model in it) wishlistItems.add(model)
                view.saveWishlistModels(wishlistItems)
              }
              view.trackEvent(AnalyticsEvent.productSavedToWishlist(analyticsData))
              view.sendEvent(AnalyticsEvent2.wishlistAddEvent(analyticsData))
              view.sendTrackedEvent(
                TrackingEvent.addedToWishlist(
                  analyticsData?.itemID,
                  analyticsData?.productName,
                  analyticsData?.price,
                  1,
                  storeId = this.userId,
                  brandName = analyticsData?.itemBrandName,
                  categoryName = analyticsData?.categoryName
                )
              )
              view.showEmptyMessage()
            }, { error ->
              view.setLoadingState(false)
              timber.log.Timber.tag(HomePresenter.tag()).e(error, "L:498")
              // The return value is ignored, so any error other than a 400 carrying a message only
              // ends the loading state.
              handleHttpError(error)
            }))
        } else {
          view.setLoadingState(false)
          view.showToastRes(R.string.error_wishlist_add_failed_normal)
        }
      }
    }
  }

  // Shows the server's message for a 400 response; returns whether one was shown.
  private fun handleHttpError(error: Throwable?): Boolean {
    if (error is HttpException && error.code() == 400) {
      val errorResp = error.response()
      // A missing response or error body gives an empty string, which skips parsing, and reading
      // the body with string() consumes it.
      val errorInfo: String = errorResp?.errorBody()?.string() ?: ""

      if (errorInfo.isNotBlank()) {
        val gson = Gson()
        // Malformed JSON returns false, so no message is shown.
        val errorResponse: WishlistErrorResponse = try {
          gson.fromJson(errorInfo, WishlistErrorResponse::class.java)
        } catch (e: JsonParseException) {
          return false
        }
        if (!errorResponse.errorMessage.isNullOrBlank()) {
          view.showToastMessage(errorResponse.errorMessage!!)
          return true
        }
      }
    }
    return false
  }

  companion object
}
