package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object OtherFieldSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applyOtherFieldTag, so both entry points stay in step.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyOtherFieldTag(semantics)
    }

    /**
     * Passes the fixed string "etOther" as the test tag, which is all that sets this object apart.
     */
    fun applyOtherFieldTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "etOther"
        return
    }
}
