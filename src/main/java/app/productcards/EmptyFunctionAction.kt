/*
 * Reusable no-argument callback whose invoke delegates to run, which does nothing.
 */
package app.productcards

object EmptyFunctionAction : () -> Unit {
  override fun invoke() {
    run()
  }

  fun run() {
  }
}
