/*
 * Logs a throwable at debug level under the ShippingSelectedPrstr tag.
 */
package com.zalrador.evacustomer.purchaseflow

import timber.log.Timber

object ShippingSelectedErrorLogger {

    fun invoke(e: Throwable) {
        Timber.tag("ShippingSelectedPrstr").d(e)
    }
}
