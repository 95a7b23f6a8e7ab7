/*
 * Logs any throwable at debug level through Timber, serving as a function-typed error callback.
 */
package app.mimedex

import timber.log.Timber

object ErrorLogger : Function1<Throwable, Unit> {
	override fun invoke(throwable: Throwable) {
		Timber.d(throwable)
	}
}
