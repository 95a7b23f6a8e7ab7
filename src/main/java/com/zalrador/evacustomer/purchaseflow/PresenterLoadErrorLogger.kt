/*
 * Logs a throwable at error level under the PurchaseFlowPresenter tag, with its own fixed message.
 */
package com.zalrador.evacustomer.purchaseflow

import timber.log.Timber

object PresenterLoadErrorLogger {

    fun invoke(e: Throwable) {
        Timber.tag("PurchaseFlowPresenter").e(e, "L:59")
    }
}
