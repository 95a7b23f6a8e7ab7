package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the receiver with "imgProduct"; the tag is constant for every image it is applied to.
 */
object ProductImageSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "imgProduct")
    }
}
