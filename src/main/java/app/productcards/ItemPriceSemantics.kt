package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Tags the price label with "tvItemPrice", separate from the "tvPriceValue" tag.
 */
object ItemPriceSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.K(receiver, "tvItemPrice")
    }
}
