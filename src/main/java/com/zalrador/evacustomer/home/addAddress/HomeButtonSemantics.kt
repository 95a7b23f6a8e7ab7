package com.zalrador.evacustomer.home.addAddress

import z1.t_2
import z1.v_2

// kotlin.jvm.functions.Function1<v_2, Unit>
internal object HomeButtonSemantics : (v_2) -> Unit {
    /**
     * Delegates to applyHomeButtonTag, so the lambda form and the direct call behave the same.
     */
    override fun invoke(semantics: v_2) {
        applyHomeButtonTag(semantics)
    }

    /**
     * Passes the fixed string "btnHome" to t_2.K, which is all that sets this object apart from
     * its siblings.
     */
    fun applyHomeButtonTag(semantics: v_2) {
        t_2.K(semantics, "btnHome")
        return
    }
}
