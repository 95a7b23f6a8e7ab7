/*
 * Stateless semantics block, held as a single object, that sets the test tag tvSummary so UI tests
 * can find the node.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object SummarySemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {

        semantics.testTag = "tvSummary"
    }
}
