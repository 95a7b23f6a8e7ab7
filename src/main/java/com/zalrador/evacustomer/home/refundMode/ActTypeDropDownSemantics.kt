package com.zalrador.evacustomer.home.refundMode

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passes the fixed string "actTypeDropDownView" to the receiver as its test tag.
 */
internal object ActTypeDropDownSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "actTypeDropDownView"
    }
}
