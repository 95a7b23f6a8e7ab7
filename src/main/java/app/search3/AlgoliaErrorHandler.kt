package app.search3

import timber.log.Timber

/**
 * Logs Algolia failures at error level under a fixed tag for filtering.
 */
object AlgoliaErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.tag("AlgoliaProductsPresenter").e(p1, "L:38")
    }
}
