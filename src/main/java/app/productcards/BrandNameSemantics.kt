/*
 * Sets the test tag "tvBrandname" on a node's semantics, so UI tests can find it by that exact
 * string.
 */
package app.productcards

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object BrandNameSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvBrandname"
    }
}
