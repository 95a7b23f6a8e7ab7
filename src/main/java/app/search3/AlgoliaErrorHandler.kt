package app.search3

import v00.AppLogger

/**
 * Logs Algolia failures at error level under a fixed tag for filtering.
 */
object AlgoliaErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        AppLogger.forest.tag("AlgoliaProductsPresenter").e(p1, "L:38")
    }
}
