package com.zalrador.evacustomer.home

import logging.AppLogger

internal object SearchKeywordErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Logs at error level with a fixed message that identifies this failure.
        AppLogger.forest.e(throwable, "FailureAnimationSearchKeyword")
    }
}
