package com.zalrador.evacustomer.home

import logging.AppLogger

internal object GeneralErrorLoggerB : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Logs the throwable at debug level without a tag or message.
        AppLogger.forest.d(throwable)
    }
}
