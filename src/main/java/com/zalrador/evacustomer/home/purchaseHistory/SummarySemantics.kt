package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object SummarySemantics : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Tags the node "tvSummary" so tests can find the summary text.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {

        SemanticsPropertiesKt.K(semantics, "tvSummary")
    }
}
