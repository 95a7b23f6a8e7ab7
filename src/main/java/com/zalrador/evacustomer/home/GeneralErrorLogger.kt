package com.zalrador.evacustomer.home

import logging.AppLogger

internal object GeneralErrorLogger : (Throwable) -> Unit {
    /**
     * Logs the throwable at debug level without a tag or message.
     */
    override fun invoke(throwable: Throwable) {
        AppLogger.forest.d(throwable)
    }
}
