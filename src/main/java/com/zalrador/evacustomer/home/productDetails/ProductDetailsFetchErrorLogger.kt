/*
 * Logs a throwable at error level under the ProductDetailsPresenter tag with a fixed short marker
 * message.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class ProductDetailsFetchErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsFetchErrorLogger()
    }

    override fun invoke(err: Throwable?) {
        Timber.tag("ProductDetailsPresenter").e(err, "L:170")
    }
}
