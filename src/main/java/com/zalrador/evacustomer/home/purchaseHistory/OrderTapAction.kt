/*
 * Zero-argument callback that asks the fragment to open feedback with the captured text.
 */
package com.zalrador.evacustomer.home.purchaseHistory

private class OrderTapAction(
    private val fragment: PurchaseHistoryFragment,
    private val text: String
) : () -> Unit {

    override fun invoke() {

        fragment.onOpenFeedback(text)
    }
}
