/*
 * Forwards each purchase flow bus event, unchanged, to the presenter's filterBusEvents method.
 */
package com.zalrador.evacustomer.purchaseflow

class BusEventFilter(private val receiver: PurchaseFlowPresenter) {

    fun onPurchaseFlowEvent(event: PurchaseFlowEventBus.FlowEvent) {
        receiver.filterBusEvents(event)
    }
}
