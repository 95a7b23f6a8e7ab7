package com.zalrador.evacustomer.home

import logging.AppLogger

internal object ShippingErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Debug-logs under a fixed tag, so shipping failures group together.
        AppLogger.forest.tag("ShippingSelectedPrstr").d(throwable)
    }
}
