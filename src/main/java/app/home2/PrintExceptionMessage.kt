/*
 * Prints the throwable's message to standard output, prefixed with "Exception: ".
 */
package app.home2

object PrintExceptionMessage : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        println("Exception: " + e.message)
    }
}
