package app.productcards

import z1.t_2
import z1.v_2

/**
 * Passes the fixed tag "tvOrderinfo" to t_2.K; lookups must match this exact spelling.
 */
object OrderInfoSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvOrderinfo")
    }
}
