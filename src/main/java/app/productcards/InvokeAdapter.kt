/*
 * Wraps a no-argument action so that each invoke runs it once.
 */
package app.productcards

class InvokeAdapter(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
