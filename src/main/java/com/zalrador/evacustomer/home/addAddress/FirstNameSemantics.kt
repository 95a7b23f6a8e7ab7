package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, Unit>
internal object FirstNameSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Delegates to applyFirstNameTag, so both entry points stay in step.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyFirstNameTag(semantics)
    }

    /**
     * Passes the fixed string "etFirstName" as the test tag, which is all that sets this object apart.
     */
    fun applyFirstNameTag(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "etFirstName"
        return
    }
}
