package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passes the fixed tag "tvOrderinfo" to SemanticsPropertiesKt.K; lookups must match this exact spelling.
 */
object OrderInfoSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.K(receiver, "tvOrderinfo")
    }
}
