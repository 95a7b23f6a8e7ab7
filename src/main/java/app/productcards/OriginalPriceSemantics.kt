package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsPropertiesKt

/**
 * Singleton semantics block; every call passes the fixed string "tvOriginalPrice" to SemanticsPropertiesKt.K.
 */
object OriginalPriceSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    applyTestTag(p1)
  }

  fun applyTestTag(semantics: SemanticsPropertyReceiver) {
    SemanticsPropertiesKt.K(semantics, "tvOriginalPrice")
  }
}
