/*
 * Singleton () -> Unit; invoke calls the empty run, so calling it has no effect.
 */
package app.productcards

object NoOpCallback : () -> Unit {
  override fun invoke() {
    run()
  }

  fun run() {
  }
}
