package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object SaveButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applySaveButtonTag, so both entry points stay in step.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applySaveButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnSaveAddress" as the test tag, which is all that sets this object apart.
     */
    fun applySaveButtonTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "btnSaveAddress"
        return
    }
}
