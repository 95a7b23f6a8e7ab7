package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object HomeButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applyHomeButtonTag, so the lambda form and the direct call behave the same.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyHomeButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnHome" as the test tag, which is all that sets this object apart from
     * its siblings.
     */
    fun applyHomeButtonTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "btnHome"
        return
    }
}
