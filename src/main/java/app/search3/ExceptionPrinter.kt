/*
 * An error callback that prints only the exception's message to standard output.
 */
package app.search3

private object ExceptionPrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        println("Exception: ${e.message}")
    }
}
