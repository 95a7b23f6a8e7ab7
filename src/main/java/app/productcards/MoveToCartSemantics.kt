package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Singleton semantics block; every call passes the fixed string "btnMoveToCart" as the test tag.
 */
object MoveToCartSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    applyTestTag(receiver)
  }

  fun applyTestTag(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "btnMoveToCart"
  }
}
