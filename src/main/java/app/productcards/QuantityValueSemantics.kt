/*
 * Sets the test tag "tvQuantityValue" on a node's semantics, so tests can find it by that exact
 * string.
 */
package app.productcards

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object QuantityValueSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvQuantityValue"
    }
}
