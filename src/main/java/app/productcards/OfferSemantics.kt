package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsPropertiesKt

/**
 * Singleton semantics block; every call passes the fixed string "tvOffer" to SemanticsPropertiesKt.K.
 */
object OfferSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    applyTestTag(p1)
  }

  fun applyTestTag(semantics: SemanticsPropertyReceiver) {
    SemanticsPropertiesKt.K(semantics, "tvOffer")
  }
}
