package com.zalrador.evacustomer.home.refundMode

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passes the fixed string "actTypeDropDownTextView" with the receiver to SemanticsPropertiesKt.K.
 */
internal object ActTypeDropDownTextSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.K(semantics, "actTypeDropDownTextView")
    }
}
