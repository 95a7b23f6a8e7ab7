package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Singleton semantics block; every call sets the fixed test tag "imgProductImage".
 */
object ProductImageSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    applyTestTag(receiver)
  }

  fun applyTestTag(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "imgProductImage"
  }
}
