package com.zalrador.evacustomer.home.addAddress

import uisemantics.SemanticsPropertyReceiver
import uisemantics.setTestTag

/**
 * Tags the pin code field for semantics-based tests.
 */
internal object PincodeSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setTestTag(semantics, "etPincode")
    }
}
