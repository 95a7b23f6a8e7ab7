package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Singleton semantics block; every call passes the same fixed string "tvViewSimillar" as the test tag.
 */
object SimilarViewSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    applyTestTag(receiver)
  }

  fun applyTestTag(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "tvViewSimillar"
  }
}
