/*
 * Logs a throwable at error level with a fixed message and no explicit tag.
 */
package com.zalrador.evacustomer.home

import timber.log.Timber

internal object SearchKeywordErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "FailureAnimationSearchKeyword")
    }
}
