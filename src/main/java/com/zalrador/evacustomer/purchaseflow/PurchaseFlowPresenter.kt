package com.zalrador.evacustomer.purchaseflow

import app.checkout.CartRepository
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
        }
    }
}
