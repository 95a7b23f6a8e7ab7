package app.productcards

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew

/**
 * Binds one order line so a callback that takes a nullable line always gets this line.
 */
class OrderLineBinding(
    val onLine: (PhOrderLineViewModelNew) -> Unit,
    val orderLine: PhOrderLineViewModelNew,
) : (PhOrderLineViewModelNew?) -> Unit {
    // The passed line is ignored; the captured line is always forwarded.
    override fun invoke(line: PhOrderLineViewModelNew?) {
        // Forwards the captured line even when the caller passes null.
        onLine(orderLine)
    }
}
