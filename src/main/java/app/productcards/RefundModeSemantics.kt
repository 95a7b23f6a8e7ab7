/*
 * Sets the test tag "tvModeOfRefund", which differs from the object name, on a node's semantics
 * for test lookups.
 */
package app.productcards

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object RefundModeSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvModeOfRefund"
    }
}
