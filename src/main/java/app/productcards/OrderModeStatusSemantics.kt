/*
 * Sets the test tag "tvOrderModeStatus" on a node's semantics; test lookups must use this exact
 * spelling and casing.
 */
package app.productcards

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object OrderModeStatusSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvOrderModeStatus"
    }
}
