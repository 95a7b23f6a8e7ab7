package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the receiver with "btnShowMore"; the prefix differs from the "tv" tags used elsewhere.
 */
object ShowMoreSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "btnShowMore")
    }
}
