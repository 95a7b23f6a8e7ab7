package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the price label with "tvItemPrice", separate from the "tvPriceValue" tag.
 */
object ItemPriceSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvItemPrice")
    }
}
