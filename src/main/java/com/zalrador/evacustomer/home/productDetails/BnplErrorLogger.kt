/*
 * Logs a throwable at error level through Timber with a fixed BNPL message.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class BnplErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = BnplErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        Timber.e(e, "L:1366-BNPL")
    }
}
