package app.exchange

import v00.a_2

internal object ReasonErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Tags the log with the presenter name and a fixed marker for its origin.
        a_2.a.u("ExchangeReasonPresenter").e(e, "L:96")
    }
}
