/*
 * Prints only the throwable's message to standard output, with no stack trace; a null message
 * prints as "null".
 */
package app.search

internal object ExceptionPrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        println("Exception: ${throwable.message}")
    }
}
