package com.zalrador.evacustomer.home.purchaseHistory

import z1.t_2
import z1.v_2

private object OrderDateSemantics : (v_2) -> Unit {

    /**
     * Tags the node "tvOrderDate" so tests can find the order date text.
     */
    override fun invoke(semantics: v_2) {

        t_2.K(semantics, "tvOrderDate")
    }
}
