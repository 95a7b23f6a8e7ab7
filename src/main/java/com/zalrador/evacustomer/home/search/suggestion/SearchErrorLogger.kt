/*
 * Logs a search error at debug level through Timber under the SearchSuggFragment tag.
 */
package com.zalrador.evacustomer.home.search.suggestion

import timber.log.Timber

internal object SearchErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.tag("SearchSuggFragment").d(error)
    }
}
