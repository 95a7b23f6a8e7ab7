/*
 * Error callback that swallows the throwable without logging or rethrowing it.
 */
package sport

object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
