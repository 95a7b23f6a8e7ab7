/*
 * An error callback that quietly drops every throwable, with no logging and no rethrow.
 */
package app.search3

private object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
