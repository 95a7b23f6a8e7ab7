/*
 * Accepts only a non-null Throwable and logs it at error level under the ProductDetailsPresenter
 * tag with a fixed marker.
 */
package com.zalrador.evacustomer.home.productDetails

import timber.log.Timber

private class ProductDetailsReportErrorLogger : (Throwable) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsReportErrorLogger()
    }

    override fun invoke(err: Throwable) {
        Timber.tag("ProductDetailsPresenter").e(err, "L:498")
    }
}
