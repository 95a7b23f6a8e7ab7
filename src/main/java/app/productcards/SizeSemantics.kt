package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the size label with "tvSize", separate from the "tvSizeValue" tag.
 */
object SizeSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvSize")
    }
}
