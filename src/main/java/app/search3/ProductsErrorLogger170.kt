/*
 * Logs throwables at error level with the tag AlgoliaProductsPresenter and the message "L:170".
 */
package app.search3

import timber.log.Timber

private object ProductsErrorLogger170 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.tag("AlgoliaProductsPresenter").e(throwable, "L:170")
    }
}
