package app.search3

import logging.AppLogger

/**
 * Error log for the products presenter, marked with its own label.
 */
private object ProductsErrorLogger170 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.tag("AlgoliaProductsPresenter").e(throwable, "L:170")
    }
}
