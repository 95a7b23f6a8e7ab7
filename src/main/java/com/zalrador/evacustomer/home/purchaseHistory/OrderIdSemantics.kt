package com.zalrador.evacustomer.home.purchaseHistory

import z1.t_2
import z1.v_2

private object OrderIdSemantics : (v_2) -> Unit {

    /**
     * Tags the node "tvOrderId" so tests can find the order id text.
     */
    override fun invoke(semantics: v_2) {

        t_2.K(semantics, "tvOrderId")
    }
}
