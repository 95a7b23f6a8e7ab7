/*
 * Sends a throwable to Timber at debug level without a tag or message.
 */
package com.zalrador.evacustomer.home

import timber.log.Timber

internal object GeneralErrorLoggerB : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
