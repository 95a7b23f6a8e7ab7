package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the receiver with "tvCancelOrder"; any lookup by tag must use this spelling.
 */
object CancelOrderSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvCancelOrder")
    }
}
