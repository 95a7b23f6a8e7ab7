package com.zalrador.evacustomer.home.addAddress

import uisemantics.SemanticsPropertyReceiver
import uisemantics.setTestTag

/**
 * Tags the address details field for semantics-based tests.
 */
internal object AddressDetailsSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setTestTag(semantics, "etAddressDetails")
    }
}
