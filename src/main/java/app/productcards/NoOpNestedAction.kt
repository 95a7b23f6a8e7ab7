/*
 * Stateless singleton callback; invoke forwards to run, which has an empty body.
 */
package app.productcards

object NoOpNestedAction : () -> Unit {
  override fun invoke() {
    run()
  }

  fun run() {
  }
}
