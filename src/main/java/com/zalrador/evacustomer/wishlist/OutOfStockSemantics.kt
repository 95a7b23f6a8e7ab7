/*
 * Semantics block that tags a composable "tvOutOfStock" so UI tests can find it; the singleton
 * holds no state.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object OutOfStockSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvOutOfStock"
    }
}
