/*
 * Logs a throwable at debug level under the "ShippingSelectedPrstr" tag, with no message.
 */
package com.zalrador.evacustomer.home

import timber.log.Timber

internal object ShippingErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("ShippingSelectedPrstr").d(throwable)
    }
}
