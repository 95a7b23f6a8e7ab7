package com.zalrador.evacustomer.home.addAddress

import z1.t_2
import z1.v_2

// kotlin.jvm.functions.Function1<v_2, Unit>
internal object OtherButtonSemantics : (v_2) -> Unit {
    /**
     * Delegates to applyOtherButtonTag, so both entry points stay in step.
     */
    override fun invoke(semantics: v_2) {
        applyOtherButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnOther" to t_2.K, which is all that sets this object apart.
     */
    fun applyOtherButtonTag(semantics: v_2) {
        t_2.K(semantics, "btnOther")
        return
    }
}
