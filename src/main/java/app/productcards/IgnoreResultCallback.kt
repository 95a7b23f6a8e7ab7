/*
 * Reusable callback taking a NotificationDialogFragment; invoke passes it to onResult, whose empty
 * body ignores it.
 */
package app.productcards

import kotlin.Unit
import productcards.NotificationDialogFragment
import kotlin.jvm.functions.Function1

object IgnoreResultCallback : Function1<NotificationDialogFragment, Unit> {
  override fun invoke(result: NotificationDialogFragment) {
    onResult(result)
  }

  fun onResult(result: NotificationDialogFragment) {
  }
}
