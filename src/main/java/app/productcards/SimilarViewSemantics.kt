package app.productcards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import z1.t_2

/**
 * Singleton semantics block; every call passes the same fixed string "tvViewSimillar" to t_2.K.
 */
object SimilarViewSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(p1: SemanticsPropertyReceiver) {
    applyTestTag(p1)
  }

  fun applyTestTag(semantics: SemanticsPropertyReceiver) {
    t_2.K(semantics, "tvViewSimillar")
  }
}
