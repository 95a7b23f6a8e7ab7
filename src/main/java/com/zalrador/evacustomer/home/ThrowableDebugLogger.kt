/*
 * Logs a throwable at debug level through Timber, with no tag or message.
 */
package com.zalrador.evacustomer.home

import timber.log.Timber

internal object ThrowableDebugLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
