package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object OtherButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applyOtherButtonTag, so both entry points stay in step.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyOtherButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnOther" as the test tag, which is all that sets this object apart.
     */
    fun applyOtherButtonTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "btnOther"
        return
    }
}
