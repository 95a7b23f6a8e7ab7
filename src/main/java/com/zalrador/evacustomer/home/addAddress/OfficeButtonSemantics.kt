package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object OfficeButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applyOfficeButtonTag, so both entry points stay in step.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyOfficeButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnOffice" as the test tag, which is all that sets this object apart.
     */
    fun applyOfficeButtonTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "btnOffice"
        return
    }
}
