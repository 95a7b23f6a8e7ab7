package com.zalrador.evacustomer.home.addAddress

import z1.t_2
import z1.v_2

// kotlin.jvm.functions.Function1<v_2, Unit>
internal object SaveButtonSemantics : (v_2) -> Unit {
    /**
     * Delegates to applySaveButtonTag, so both entry points stay in step.
     */
    override fun invoke(semantics: v_2) {
        applySaveButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnSaveAddress" to t_2.K, which is all that sets this object apart.
     */
    fun applySaveButtonTag(semantics: v_2) {
        t_2.K(semantics, "btnSaveAddress")
        return
    }
}
