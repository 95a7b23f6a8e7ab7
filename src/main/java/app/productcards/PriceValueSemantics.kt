package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the price value with "tvPriceValue", separate from the "tvItemPrice" label.
 */
object PriceValueSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvPriceValue")
    }
}
