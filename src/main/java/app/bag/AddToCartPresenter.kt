/*
 * Adds one item to the customer's cart through the repository and reports the result to the bag
 * sheet view. addToCart checks the network, builds a one-line CreateCart request from the WellaRen
 * and sends it with the cart id read from the cache. The request runs on the io scheduler and its
 * result is handled on the ui scheduler. Load states pass through publishState to
 * loadStateConsumer, and every subscription goes to addDisposables. A successful response stores
 * the returned cart id under "carId" when none is stored yet, so later adds reuse that cart.
 */
package app.bag

import app.checkout.CustomerRepository
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.WellaRen
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.Observable

class AddToCartPresenter(
    view: BagSheetView,
    repository: CustomerRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<BagSheetView, CustomerRepository>(view, repository) {


    /**
     * Every request carries exactly one cart line with quantity 1. Catchment is set only when
     * userId is above -1: userId 42 gives catchmentId "42", while userId -1 leaves catchment null.
     * The postal code is read from the cache key "userPincode".
     */
    private fun buildCreateCartRequest(wellaRen: WellaRen): CreateCart {

        val catchment = if (userId > -1) {
            Catchment(catchmentId = userId.toString(), catchmentType = customerId)
        } else null

        return CreateCart(
            appBuildVersion = "3.30.3",
            cartLines = listOf(
                CartLine(
                    itemCode = wellaRen.itemId,
                    lineType = "TAKEAWAY",
                    modelCode = wellaRen.modelId,
                    quantity = 1,
                    analytics = null,
                    isDecathlon = true,
                    sellerId = "Decathlon"
                )
            ),
            catchment = catchment,
            channel = "ANDROID",
            postalCode = repository.cache.getString("userPincode"),
            title = wellaRen.name,
            price = wellaRen.price.toDouble(),
            size = wellaRen.size

        )
    }

    /**
     * Wraps the state in a one-item Observable so loadStateConsumer always receives it on the ui
     * scheduler, whatever thread calls this; consumer errors are only logged.
     */
    private fun publishState(state: LoadState) {
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.ui())
                .subscribe(loadStateConsumer) { timber.log.Timber.d(it) }
        )

    }

    /**
     * With no network the view gets the no-internet error and no request or load state is sent.
     */
    fun addToCart(wellaRen: WellaRen) {

        if (!view.isNetworkAvailable()) {
            view.onError(ResourceIds2.errorNoInternet)
            return
        }

        // On the first add the cached "carId" is blank. doOnSubscribe publishes LOADING before the
        // request starts, and then ERROR or COMPLETE follows.
        addDisposables(
            repository.addToCart(
                buildCreateCartRequest(wellaRen),
                repository.cache.getString("carId")
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { publishState(LoadState.LOADING) }
                .doOnError { publishState(LoadState.ERROR) }
                .doOnSuccess { publishState(LoadState.COMPLETE) }
                .subscribe(
                    {
                        // A false status is a rejection from the server; the user sees a message
                        // only when errorDetails carries one, otherwise nothing is shown.
                        if (it.status) {
                            // Remember the cart created by the first successful add
                            if (repository.cache.getString("carId")
                                    .isBlank()
                            ) {
                                // A null cartId is stored as an empty string, so the next
                                // successful add still finds a blank id and tries to store one
                                // again.
                                repository.cache.put(
                                    UserCache(
                                        userKey = "carId",
                                        userValue = it.cartId ?: ""
                                    )
                                )
                            }
                            // The badge count comes from the server's totalLineCount, not from a
                            // local tally.
                            view.onCartCountChanged(it.totalLineCount, wellaRen.name)
                        } else {
                            it.errorDetails?.errorMessage?.let { message ->
                                view.showError(message)
                            }

                        }
                    },
                    {
                        // Network or parsing failures end here after doOnError has already
                        // published ERROR.
                        view.onError(ResourceIds2.errorGeneric)
                        timber.log.Timber.e(it,"L:75")

                    }
                )
        )

    }

    /**
     * Only writes the automated bag pop-up flag to appPreferences; no presenter state or view
     * changes.
     */
    fun setLoadingEnabled(isEnabled: Boolean) {
        repository.appPreferences.setAutomatedBagPopUp(isEnabled)
    }

    companion object

}
