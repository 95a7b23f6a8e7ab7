package app.exchange

import v00.a_2

internal object ThrowableLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Passes the throwable on to a_2.a.d with no extra context.
        a_2.a.d(e)
    }
}
