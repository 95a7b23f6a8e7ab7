package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the size value with "tvSizeValue", separate from the "tvSize" label tag.
 */
object SizeValueSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvSizeValue")
    }
}
