/*
 * Logs a throwable at error level with a fixed message pointing at the WCMS JSON.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class WcmsGsonErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = WcmsGsonErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        Timber.e(e, "Please check wcms for wrong gson")
    }
}
