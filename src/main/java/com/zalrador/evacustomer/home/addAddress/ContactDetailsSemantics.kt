package com.zalrador.evacustomer.home.addAddress

import z1.t_2
import z1.v_2

// kotlin.jvm.functions.Function1<v_2, Unit>
internal object ContactDetailsSemantics : (v_2) -> Unit {
    /**
     * Delegates to applyContactDetailsTag, so both entry points stay in step.
     */
    override fun invoke(semantics: v_2) {
        applyContactDetailsTag(semantics)
    }

    /**
     * Passes the fixed string "tvContactDetails" to t_2.K, which is all that sets this object
     * apart.
     */
    fun applyContactDetailsTag(semantics: v_2) {
        t_2.K(semantics, "tvContactDetails")
        return
    }
}
