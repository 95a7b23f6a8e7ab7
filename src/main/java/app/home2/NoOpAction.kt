/*
 * A () -> Unit whose invocation has no effect.
 */
package app.home2

object NoOpAction : () -> Unit {
    private fun noOp() {
        // no-op
    }

    override fun invoke() {
        noOp()
    }
}
