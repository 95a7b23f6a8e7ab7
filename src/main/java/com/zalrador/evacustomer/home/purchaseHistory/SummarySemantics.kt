package com.zalrador.evacustomer.home.purchaseHistory

import z1.t_2
import z1.v_2

private object SummarySemantics : (v_2) -> Unit {

    /**
     * Tags the node "tvSummary" so tests can find the summary text.
     */
    override fun invoke(semantics: v_2) {

        t_2.K(semantics, "tvSummary")
    }
}
