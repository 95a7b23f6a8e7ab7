package com.zalrador.evacustomer.home.addAddress

import z1.t_2
import z1.v_2

// kotlin.jvm.functions.Function1<v_2, Unit>
internal object OtherFieldSemantics : (v_2) -> Unit {
    /**
     * Delegates to applyOtherFieldTag, so both entry points stay in step.
     */
    override fun invoke(semantics: v_2) {
        applyOtherFieldTag(semantics)
    }

    /**
     * Passes the fixed string "etOther" to t_2.K, which is all that sets this object apart.
     */
    fun applyOtherFieldTag(semantics: v_2) {
        t_2.K(semantics, "etOther")
        return
    }
}
