/*
 * Sends the given throwable to Timber's debug log, untagged and without a message.
 */
package com.zalrador.evacustomer.purchaseflow

import timber.log.Timber

object GeneralErrorLogger {

    fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
