package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object DefaultInfoSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applyDefaultInfoTag, so both entry points stay in step.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyDefaultInfoTag(semantics)
    }

    /**
     * Passes the fixed string "tvDefaultInfo" as the test tag, which is all that sets this object apart.
     */
    fun applyDefaultInfoTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "tvDefaultInfo"
        return
    }
}
