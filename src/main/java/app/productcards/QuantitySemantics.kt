package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Tags the quantity label with "tvQuantity", separate from "tvQuantityValue".
 */
object QuantitySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.K(receiver, "tvQuantity")
    }
}
