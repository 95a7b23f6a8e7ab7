/*
 * Logs a throwable at error level tagged "HomePresenter", with a message that differs from the
 * other home loggers.
 */
package com.zalrador.evacustomer.home

import timber.log.Timber

internal object HomeErrorLoggerC : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("HomePresenter").e(throwable, "L:188")
    }
}
