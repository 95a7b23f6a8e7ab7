/*
 * Logs a throwable at error level under Timber's default tag with a fixed marker message.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class ProductDetailsInitErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsInitErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        Timber.e(e, "L:99")
    }
}
