/*
 * Sets the test tag "tvDeliveryFeedback" on a node's semantics; test lookups must use this exact
 * spelling and casing.
 */
package app.productcards

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object DeliveryFeedbackSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvDeliveryFeedback"
    }
}
