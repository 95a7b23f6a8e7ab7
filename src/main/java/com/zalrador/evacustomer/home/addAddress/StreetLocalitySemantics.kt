package com.zalrador.evacustomer.home.addAddress

import uisemantics.SemanticsPropertyReceiver
import uisemantics.setTestTag

/**
 * Tags the street and locality field for semantics-based tests.
 */
internal object StreetLocalitySemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setTestTag(semantics, "etStreetLocality")
    }
}
