package com.zalrador.evacustomer.home.addAddress

import z1.t_2
import z1.v_2

// kotlin.jvm.functions.Function1<v_2, Unit>
internal object DefaultInfoSemantics : (v_2) -> Unit {
    /**
     * Delegates to applyDefaultInfoTag, so both entry points stay in step.
     */
    override fun invoke(semantics: v_2) {
        applyDefaultInfoTag(semantics)
    }

    /**
     * Passes the fixed string "tvDefaultInfo" to t_2.K, which is all that sets this object apart.
     */
    fun applyDefaultInfoTag(semantics: v_2) {
        t_2.K(semantics, "tvDefaultInfo")
        return
    }
}
