/*
 * A composable callable that renders the given fragment's PurchaseHistoryUI content each time it
 * is invoked.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.runtime.Composable

internal class FragmentContentLambda(
    private val mFragment: PurchaseHistoryFragment,
) {

    @Composable
    operator fun invoke() {
        mFragment.PurchaseHistoryUI()
    }

}
