package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Logs product-details report failures under the ProductDetailsPresenter tag.
 */
private class ProductDetailsReportErrorLogger : (Throwable) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsReportErrorLogger()
    }

    override fun invoke(err: Throwable) {
        a_2.a.u("ProductDetailsPresenter").e(err, "L:498")
    }
}
