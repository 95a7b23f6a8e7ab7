/*
 * Logs a nullable throwable at debug level through Timber, with no tag or message; INSTANCE is
 * shared.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class ThrowableTraceDebugLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ThrowableTraceDebugLogger()
    }

    override fun invoke(err: Throwable?) {
        Timber.d(err)
    }
}
