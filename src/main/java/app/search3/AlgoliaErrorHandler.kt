/*
 * Logs search errors under a fixed tag at error level.
 */
package app.search3

import timber.log.Timber

object AlgoliaErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("AlgoliaProductsPresenter").e(throwable, "L:38")
    }
}
