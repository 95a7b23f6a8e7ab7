package com.zalrador.evacustomer.home.refundMode

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passes the fixed string "actNumTextView" with the receiver to SemanticsPropertiesKt.K.
 */
internal object ActNumSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.K(semantics, "actNumTextView")
    }
}
