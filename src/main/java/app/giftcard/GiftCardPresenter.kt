/*
 * Sends a gift card number and pin to the repository and reports the added balance or an error to
 * the view. submitGiftCard saves both values in the repository cache before each request, clears
 * them on success and routes HTTP failures to handleHttpException. A 401 resubmits the cached
 * values once, tracked by retriedAfterUnauthorized, and any non-401 result of a request resets
 * that flag. setContext must be called before a 503 arrives for the error to carry a resource
 * string; otherwise an empty message is shown.
 */
package app.giftcard

import android.content.Context
import analytics2.AnalyticsEvent2
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.home.wallet.dataclass.LoadGiftCardRequest
import retrofit2.HttpException
import java.net.HttpURLConnection

class GiftCardPresenter(
    view: AddGiftCardContract,
    repository: GiftCardRepository,
    private val schedulers: SchedulerProvider
) :
    BasePresenter<AddGiftCardContract, GiftCardRepository>(view, repository) {

    /**
     * Read only in the 503 branch, behind an isInitialized check.
     */
    private lateinit var contextApp: Context

    /**
     * Set when a first 401 triggers a resubmit and cleared by the next result, so a 401 straight
     * after it ends in an error instead of another request.
     */
    private var retriedAfterUnauthorized = false

    fun setContext(context: Context) {
        contextApp = context
    }

    fun submitGiftCard(cardNumberSpaceRemoved: String, pinCode: String) {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.error_no_connection)
            return
        }
        /** save cache for error handling and reload.
         * doesn't load from cache every time just when a failure occurs.
         */
        repository.cache.put(UserCache("extra_card_number", cardNumberSpaceRemoved))
        repository.cache.put(UserCache("extra_pin_number", pinCode))
        view.setLoading(
            true
        )
        val loadGiftCardReq = LoadGiftCardRequest(cardNumberSpaceRemoved, pinCode)
        repository.loadGiftCard(loadGiftCardReq)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { view.setLoading(false)
                    // Reset on success so that a later 401 gets its own retry.
                    retriedAfterUnauthorized = false
                    clearSavedCardCache()
                    val amount = it?.amountAdded
                    // A response without amountAdded counts as a failure: the cache is cleared and
                    // the generic error is shown.
                    if (amount != null) {
                        view.onBalanceUpdated(amount)
                    } else {
                        //clearing saved card numbers from cache
                        clearSavedCardCache()
                        view.setLoading(
                            false
                        )
                        view.onError(ResourceIds2.something_went_wrong)
                    } },
                {
                    view.setLoading(
                        false
                    )
                    if (it is HttpException) {
                        // The flag is kept for a 401 so that handleHttpException can tell a first
                        // 401 from a repeated one. For example, 401 then 401 shows an error, while
                        // 401 then 500 resets the flag to false.
                        if (it.code() != 401) retriedAfterUnauthorized = false
                        handleHttpException(it)
                    } else {
                        retriedAfterUnauthorized = false
                        view.onError(ResourceIds2.something_went_wrong)
                    }
                }
            ).let {
                addDisposables(
                    it
                )
            }
    }

    /**
     * Clears the saved card number and pin from the cache.
     */
    private fun clearSavedCardCache() {
        repository.cache.put(UserCache("extra_card_number", ""))
        repository.cache.put(UserCache("extra_pin_number", ""))
    }

    /**
     * Handles an HTTP error of the gift card request.
     */
    private fun handleHttpException(ex: HttpException) {

        // Each branch sends an analytics error event tagged "wallet" before showing anything.
        when {
            ex.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> {

                view.sendEvent(
                    AnalyticsEvent2.errorEvent(
                        ex.code().toString(),
                        ex.message().toString(),
                        "wallet"
                    )
                )

                // On a 401 the saved card number and pin are resubmitted once through submitGiftCard,
                // which stores them in the cache again and starts a new request; a second 401 in a
                // row shows an error instead.
                if (retriedAfterUnauthorized) {
                    retriedAfterUnauthorized = false
                    view.onError(ResourceIds2.something_went_wrong)
                } else {
                    retriedAfterUnauthorized = true
                    // The retry goes through the whole submitGiftCard path, including the network
                    // check and a fresh cache write.
                    submitGiftCard(
                        repository.cache.getString("extra_card_number"),
                        repository.cache.getString("extra_pin_number")
                        )
                }
            }
            ex.code() == HttpURLConnection.HTTP_UNAVAILABLE -> {
                view.sendEvent(
                    AnalyticsEvent2.errorEvent(
                        ex.code().toString(),
                        ex.message().toString(),
                        "wallet"
                    )
                )
                // Without setContext, the lateinit field is never read here, which avoids its
                // exception, and an empty message is shown.
                if (::contextApp.isInitialized) {
                    val srvc_msg = contextApp.resources?.getString(ResourceIds2.something_went_wrong)
                    // If the resource lookup yields null, nothing is shown.
                    if (srvc_msg != null) {
                        view.showError(srvc_msg, true)
                    }
                } else
                    view.showError("", true)
            }
            else -> {
                // For any other code, the error body goes through parseWalletError, and its
                // errorCode and errorMessage drive both the event and the message.
                val errorResponse = parseWalletError(ex)
                view.sendEvent(
                    AnalyticsEvent2.errorEvent(
                        errorResponse.errorCode.toString(),
                        errorResponse.errorMessage.toString(),
                        "wallet"
                    )
                )
                // Only errorCode WA314 passes true to showError; a null errorMessage shows nothing
                // in either case.
                if (errorResponse.errorCode == "WA314") {
                    errorResponse.errorMessage?.let { view.showError(it, true) }
                } else  {errorResponse.errorMessage?.let { view.showError(it, false) }}
            }
        }
    }

    companion object
}
