/*
 * Receives booleans from a flow. For each true value it posts an ACTION_CART_CHECKOUT event,
 * carrying the fragment's arguments, on the shared purchase-flow event bus, and it ignores false
 * values.
 */
package com.zalrador.evacustomer.home.addAddress

import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import kotlinx.coroutines.flow.FlowCollector

internal class CartCheckoutCollector(
    private val fragment: AddUpdateAddressFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleCheckoutResult(value)
        return
    }

    fun handleCheckoutResult(checkedOut: Boolean) {
        if (checkedOut) {
            PurchaseFlowEventBus.getInstance().post(
                PurchaseFlowEventBus.FlowEvent("ACTION_CART_CHECKOUT", fragment.getArguments())
            )
        }
    }
}
