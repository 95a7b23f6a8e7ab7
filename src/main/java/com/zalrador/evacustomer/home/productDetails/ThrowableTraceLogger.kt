/*
 * Logs a throwable at debug level through Timber with no tag or message.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class ThrowableTraceLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ThrowableTraceLogger()
    }

    override fun invoke(err: Throwable?) {
        Timber.d(err)
    }
}
