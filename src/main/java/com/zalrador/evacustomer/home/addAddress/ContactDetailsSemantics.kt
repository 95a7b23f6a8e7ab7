package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object ContactDetailsSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applyContactDetailsTag, so both entry points stay in step.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyContactDetailsTag(semantics)
    }

    /**
     * Passes the fixed string "tvContactDetails" as the test tag, which is all that sets this object
     * apart.
     */
    fun applyContactDetailsTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "tvContactDetails"
        return
    }
}
