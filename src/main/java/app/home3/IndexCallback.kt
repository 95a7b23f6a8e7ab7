/*
 * Index callback that ignores the index it receives.
 */
package app.home3

object IndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
