package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Singleton semantics block; every call passes the fixed string "tvProductDescription" as the test tag.
 */
object ProductDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    applyTestTag(receiver)
  }

  fun applyTestTag(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "tvProductDescription"
  }
}
