package app.productcards

import z1.t_2
import z1.v_2

/**
 * Tags the receiver with "tvDeliveryFeedback"; lookups must match this exact string.
 */
object DeliveryFeedbackSemantics : (v_2) -> Unit {
    override fun invoke(receiver: v_2) {
        t_2.K(receiver, "tvDeliveryFeedback")
    }
}
