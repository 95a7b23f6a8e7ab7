package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the receiver with "tvProductName"; lookups must match this string exactly.
 */
object ProductNameSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvProductName")
    }
}
