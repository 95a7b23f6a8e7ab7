package app.productcards

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passes the fixed tag "tvOrderinfo" as the test tag; lookups must match this exact spelling.
 */
object OrderInfoSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvOrderinfo"
    }
}
