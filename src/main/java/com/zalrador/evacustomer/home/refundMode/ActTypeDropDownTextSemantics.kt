package com.zalrador.evacustomer.home.refundMode

import z1.t_2
import z1.v_2

/**
 * Passes the fixed string "actTypeDropDownTextView" with the receiver to t_2.K.
 */
internal object ActTypeDropDownTextSemantics : (v_2) -> Unit {
    override fun invoke(semantics: v_2) {
        t_2.K(semantics, "actTypeDropDownTextView")
    }
}
