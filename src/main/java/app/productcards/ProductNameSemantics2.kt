/*
 * A shared semantics block that tags a node "tvProductName", so UI tests can find it by that tag.
 */
package app.productcards

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ProductNameSemantics2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "tvProductName"
    }
}
