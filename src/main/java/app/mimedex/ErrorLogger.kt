package app.mimedex

import v00.a_2

/**
 * Logs stream errors without rethrowing, so the load-state subscription never crashes.
 */
object ErrorLogger : Function1<Throwable, Unit> {
	override fun invoke(throwable: Throwable) {
		a_2.a.d(throwable)
	}
}
