/*
 * Stateless semantics block, held as a single object, that sets the test tag tvPaymentFailed so UI
 * tests can find the node.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object PaymentFailedSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {

        semantics.testTag = "tvPaymentFailed"
    }
}
