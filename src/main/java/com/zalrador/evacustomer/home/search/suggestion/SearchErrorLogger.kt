package com.zalrador.evacustomer.home.search.suggestion

import logging.AppLogger

internal object SearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are only logged at debug level, and the search flow carries on.
        AppLogger.tag("SearchSuggFragment").d(error)
    }
}
