package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the receiver with "tvLastMonth"; lookups must match this exact string.
 */
object LastMonthSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvLastMonth")
    }
}
