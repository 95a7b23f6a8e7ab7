/*
 * Logs a throwable at error level, tagged with HomePresenter's log tag and a fixed message.
 */
package com.zalrador.evacustomer.home

import app.home2.HomePresenter
import timber.log.Timber

internal object HomeErrorLoggerA : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag(HomePresenter.logTag()).e(throwable, "L:158")
    }
}
