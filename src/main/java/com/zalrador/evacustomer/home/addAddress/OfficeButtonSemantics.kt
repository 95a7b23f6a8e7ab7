package com.zalrador.evacustomer.home.addAddress

import z1.t_2
import z1.v_2

// kotlin.jvm.functions.Function1<v_2, Unit>
internal object OfficeButtonSemantics : (v_2) -> Unit {
    /**
     * Delegates to applyOfficeButtonTag, so both entry points stay in step.
     */
    override fun invoke(semantics: v_2) {
        applyOfficeButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnOffice" to t_2.K, which is all that sets this object apart.
     */
    fun applyOfficeButtonTag(semantics: v_2) {
        t_2.K(semantics, "btnOffice")
        return
    }
}
