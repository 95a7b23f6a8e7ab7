/*
 * Logs a throwable at debug level through Timber with no message or tag.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

internal class ThrowableDebugLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ThrowableDebugLogger()
    }

    override fun invoke(err: Throwable?) {
        Timber.d(err)
    }
}
