/*
 * Turns a no-argument action into an Int callback; the index is ignored.
 */
package app.productcards

class IndexSelectAdapter(val action: () -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) {
        action()
    }
}
