/*
 * Logs a throwable at error level under the PurchaseFlowPresenter tag with a fixed message.
 */
package com.zalrador.evacustomer.purchaseflow

import timber.log.Timber

object PresenterActionErrorLogger {

    fun invoke(e: Throwable) {
        Timber.tag("PurchaseFlowPresenter").e(e, "L:342")
    }
}
