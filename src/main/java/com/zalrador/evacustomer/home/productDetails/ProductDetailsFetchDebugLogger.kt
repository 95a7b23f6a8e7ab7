/*
 * Logs a throwable at debug level under the ProductDetailsPresenter tag, passing a null throwable
 * to Timber as is.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class ProductDetailsFetchDebugLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsFetchDebugLogger()
    }

    override fun invoke(e: Throwable?) {
        Timber.tag("ProductDetailsPresenter").d(e)
    }
}
