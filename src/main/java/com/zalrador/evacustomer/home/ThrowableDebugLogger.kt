package com.zalrador.evacustomer.home

import logging.AppLogger

/**
 * Logs the throwable at debug level without a tag or message.
 */
internal object ThrowableDebugLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.forest.d(throwable)
    }
}
