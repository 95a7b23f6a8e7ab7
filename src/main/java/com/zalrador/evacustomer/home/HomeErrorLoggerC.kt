package com.zalrador.evacustomer.home

import logging.AppLogger

internal object HomeErrorLoggerC : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Error-level log under the presenter's tag, with a fixed marker message.
        AppLogger.forest.tag("HomePresenter").e(throwable, "L:188")
    }
}
