/*
 * Defines a handler that logs any throwable at debug level through Timber.
 */
package app.wishlist

import timber.log.Timber

val LogErrorHandler: (Throwable) -> Unit = { throwable ->
    Timber.d(throwable)
}
