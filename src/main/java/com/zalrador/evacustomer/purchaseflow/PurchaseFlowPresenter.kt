package com.zalrador.evacustomer.purchaseflow

import app.checkout.CartRepository
import app.res.AppConfig
import app.session.BasePresenter
import rx.SchedulerProvider

/**
 * Presenter of the purchase-flow activity. Bus events of the flow reach it through
 * BusEventFilter; it passes on to the view only the events its contract has a screen for.
 */
class PurchaseFlowPresenter(
    view: PurchaseFlowView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository
) : BasePresenter<PurchaseFlowView, CartRepository>(view, repository) {

    fun filterBusEvents(event: PurchaseFlowEventBus.FlowEvent) {
        // Events with no screen on the view contract are dropped here.
        when (event.event) {
            "NAVIGATE_TO_SHIPPING_SELECTED" -> event.data?.let { getView().showShippingOptions(it) }
            // The checkout's address step, with the cart's arguments the address screens post.
            "ACTION_CART_CHECKOUT" -> event.data?.let { getView().showAddressList(it) }
            // The pickup store or locker choice for the shipping options the bundle carries.
            "SELECT_STORE_LOCKER" -> event.data?.let { getView().showDeliveryAddress(it) }
            // From the shipping step (extra_is_from_cart_page) the order summary comes first; from
            // the summary's pay button or a bill's retry the payment opens, with the GA client id.
            "ACTION_AFTER_SHIPPING_CHECKOUT" -> event.data?.let {
                if (it.getBoolean("extra_is_from_cart_page")) {
                    getView().showOrderSummary(it)
                } else {
                    val tracker = getView().getGoogleAnalytics()
                        .newTracker(if (AppConfig.DEBUG_BUILD) "UA-00000000-7" else "UA-00000000-1")
                    it.putString("EXTRA_GA_ID", tracker.get("&cid"))
                    getView().showPaymentOptions(it)
                }
            }
            // The order summary found every seller paid: the order is done.
            "NAVIGATE_TO_SURVEY_SPARROW" -> getView().showOrderSuccess()
        }
    }
}
