package com.zalrador.evacustomer.home.purchaseHistory

import z1.t_2
import z1.v_2

private object PaymentFailedSemantics : (v_2) -> Unit {

    /**
     * Tags the node "tvPaymentFailed" so tests can find the payment failure text.
     */
    override fun invoke(semantics: v_2) {

        t_2.K(semantics, "tvPaymentFailed")
    }
}
