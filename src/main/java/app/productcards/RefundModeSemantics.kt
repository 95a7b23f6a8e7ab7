package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags with "tvModeOfRefund", which does not match the object's name word for word.
 */
object RefundModeSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvModeOfRefund")
    }
}
