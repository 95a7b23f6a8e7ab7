package com.zalrador.evacustomer.home.addAddress

import uisemantics.SemanticsPropertyReceiver
import uisemantics.setTestTag

/**
 * Tags the last-name field for lookup by semantics-based tests.
 */
internal object LastNameSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setTestTag(semantics, "etLastName")
    }
}
