package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Tags the quantity value with "tvQuantityValue", separate from the "tvQuantity" label.
 */
object QuantityValueSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.K(receiver, "tvQuantityValue")
    }
}
