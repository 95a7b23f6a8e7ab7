package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Logs product load failures under the ProductDetailsPresenter tag.
 */
private class ProductDetailsLoadErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsLoadErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        a_2.a.u("ProductDetailsPresenter").e(e, "L:183")
    }
}
