/*
 * Logs a throwable at debug level through Timber, with no message.
 */
package com.zalrador.evacustomer.home

import timber.log.Timber

internal object GeneralErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
