/*
 * Logs a throwable at error level under the ProductDetailsPresenter tag with its own fixed marker
 * message.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

internal class ProductDetailsLoadErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsLoadErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        Timber.tag("ProductDetailsPresenter").e(e, "L:183")
    }
}
