package app.wishlist.ui

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.session.BasePresenter
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.wishlist.request.WishlistErrorResponse
import com.google.gson.Gson
import app.checkout.CustomerRepository
import logging.Logging
import retrofit2.HttpException
import rx.SchedulerProvider
import wishlist.WishlistRequest
import java.util.WeakHashMap

/**
 * Talks to the view only through the shared presenter base; every subscription is registered with
 * addDisposables so it can be disposed along with the presenter.
 */
class WishlistPresenter(
  view: WishlistView,
  repository: CustomerRepository,
  private val schedulers: SchedulerProvider
) : BasePresenter<WishlistView, CustomerRepository>(view, repository) {

  val viewCache: WeakHashMap<Any, Any> = WeakHashMap()

  private var wishlistItems = arrayListOf<String>()

  /**
   * A blank user id or a view refusal shows the generic failure message and never reaches the
   * repository.
   */
  fun addToWishlist(modelCodeList: ArrayList<String>, analyticsData: Analytics?) {
    view.showLoading(true)
    val userId = repository.getUserId()
    val authToken = repository.getAuthToken()

    when {
      userId.isBlank() -> view.showMessage(R.string.error_wishlist_add_failed_normal)
      else -> {
        if (view.canAddToWishlist()) {
          val request = WishlistRequest(userId, "primary", modelCodeList)
          addDisposables(repository.addToWishList(request, authToken)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
              view.showLoading(false)
              // Replaced, not appended: the list mirrors only the ids returned by the latest
              // successful add.
              wishlistItems = ArrayList()
              // A null result or id list skips the view update, but analytics and
              // onAddedToWishlist still fire.
              result?.modelIdList?.let {
                for (model in it) wishlistItems.add(model)
                view.updateWishlist(wishlistItems)
              }
              view.logEvent(AnalyticsEvent.fromAnalytics(analyticsData))
              view.logWishlistEvent(AnalyticsEvent2.wishlistAddEvent(analyticsData))
              view.trackEvent(
                TrackingEvent.addToWishlist(
                  analyticsData?.itemID,
                  analyticsData?.productName,
                  analyticsData?.price,
                  1,
                  customerId = getCustomerId(),
                  itemBrandName = analyticsData?.itemBrandName,
                  categoryName = analyticsData?.categoryName
                )
              )
              view.onAddedToWishlist()
            }, { error ->
              view.showLoading(false)
              // Logged before handling so non-400 failures, which show nothing, still leave a
              // trace.
              timber.log.Timber.tag(Logging.tag()).e(error, "L:498")
              // The Boolean result is ignored, so only a 400 with a non-blank message reaches the
              // user.
              handleHttpError(error)
            }))
        } else {
          view.showMessage(R.string.error_wishlist_add_failed_normal)
        }
      }
    }
  }

  // Shows the server's message for a 400 response; returns whether one was shown.
  private fun handleHttpError(error: Throwable?): Boolean {
    if (error is HttpException && error.code() == 400) {
      val errorResp = error.response()
      // A missing response or error body becomes an empty string and falls through to false.
      val errorInfo: String = errorResp?.errorBody()?.string() ?: ""

      if (errorInfo.isNotBlank()) {
        val gson = Gson()
        val errorResponse: WishlistErrorResponse = gson.fromJson(errorInfo, WishlistErrorResponse::class.java)
        if (!errorResponse.message.isNullOrBlank()) {
          view.showError(errorResponse.message!!)
          return true
        }
      }
    }
    return false
  }

  companion object
}
