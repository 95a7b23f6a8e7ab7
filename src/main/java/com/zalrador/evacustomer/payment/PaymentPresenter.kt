/*
 * Stores the login tokens in the user cache and then loads the payment constants for the payment
 * view. Loading checks the network, reads the stored settings, parses the first entry's JSON with
 * Gson into paymentConstants, and reports LOADING, then ERROR or COMPLETE, to the load state
 * consumer. Both success and failure end in view.showPaymentResult, so the view moves on either
 * way. Every subscription is added to the presenter's disposables.
 */
package com.zalrador.evacustomer.payment

import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.PaymentConstantsDTO
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.google.gson.Gson
import io.reactivex.Observable
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import app.analytics.util.ViewUtils
import timber.log.Timber

/**
 * Stores the login tokens and loads the payment constants for the payment view.
 */
class PaymentPresenter(
    view: PaymentView,
    repository: CustomerRepository,
    private val schedulerProvider: SchedulerProvider,
) : BasePresenter<PaymentView, CustomerRepository>(view, repository) {

    companion object

    var paymentConstants: PaymentConstantsDTO? = null

    fun saveLoginTokens(refreshToken: String, token: String) {
        repository.cache.put(UserCache("loginRefreshToken", refreshToken))
        // The token is stored with a prefix, so a token "abc" is cached as "Bearer abc".
        repository.cache.put(UserCache("loginAuthToken", "Bearer $token"))
        fetchPaymentConstants()
    }

    fun fetchPaymentConstants() {
        // Without a network the view still gets showPaymentResult, and paymentConstants keeps its
        // previous value.
        if (!view.isNetworkAvailable()) {
            view.onError(R.string.no_network_message)
            view.showPaymentResult()
            return
        }
        // The repository work runs on the io scheduler, and the results and errors are handled on
        // the main scheduler.
        val disposable = repository.getPaymentConstants()
            .map {
                var paymentConstantsDTO: PaymentConstantsDTO? = null
                // An empty list leaves the DTO null, which replaces any earlier value. Only the
                // first entry is parsed.
                if (it.isNotEmpty()) {
                    paymentConstantsDTO = Gson().fromJson(
                        it.first().value,
                        PaymentConstantsDTO::class.java
                    )
                }
                ViewUtils.log("PaymentDomain Object = $paymentConstantsDTO")
                paymentConstants = paymentConstantsDTO
            }
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnError { emitState(LoadState.ERROR) }
            .doOnComplete { emitState(LoadState.COMPLETE) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({
                view.showPaymentResult()
            }, {
                // On failure the error message is shown before the result, so the view still
                // continues.
                view.onError(R.string.payment_error_message)
                view.showPaymentResult()
                Timber.d(it)
            })

        // Adding the subscription to the presenter's disposables ties it to the presenter's
        // lifetime.
        addDisposables(disposable)
    }

    /**
     * Each state is delivered to loadStateConsumer on the main scheduler, and its subscription is
     * tracked with the presenter's other disposables.
     */
    private fun emitState(state: LoadState) {
        val disposable = Observable.just(state)
            .observeOn(schedulerProvider.main())
            .subscribe(loadStateConsumer, { Timber.d(it) })

        addDisposables(disposable)
    }

}
