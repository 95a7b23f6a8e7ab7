/*
 * Sets the test tag "btnRemoveAll" on the composable it is applied to, so tests can locate it; it
 * is a stateless singleton.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object RemoveAllSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "btnRemoveAll"
    }
}
