package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the quantity value with "tvQuantityValue", separate from the "tvQuantity" label.
 */
object QuantityValueSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvQuantityValue")
    }
}
