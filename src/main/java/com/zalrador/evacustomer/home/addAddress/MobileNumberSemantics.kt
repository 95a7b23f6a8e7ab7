package com.zalrador.evacustomer.home.addAddress

import uisemantics.SemanticsPropertyReceiver
import uisemantics.setTestTag

/**
 * Tags the mobile-number field for semantics-based tests.
 */
internal object MobileNumberSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setTestTag(semantics, "etMobileNumber")
    }
}
