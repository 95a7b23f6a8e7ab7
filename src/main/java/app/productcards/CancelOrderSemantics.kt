package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Tags the receiver with "tvCancelOrder"; any lookup by tag must use this spelling.
 */
object CancelOrderSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.K(receiver, "tvCancelOrder")
    }
}
