/*
 * Shared no-argument callback: invoke calls run, whose empty body does nothing.
 */
package app.productcards

object NoOpAction : () -> Unit {
  override fun invoke() {
    run()
  }

  fun run() {
  }
}
