/*
 * Turns a no-argument action into an Int callback and ignores the index.
 */
package app.productcards

class IndexClickAdapter(val action: () -> Unit) : (Int) -> Unit {
    override fun invoke(index: Int) {
        action()
    }
}
