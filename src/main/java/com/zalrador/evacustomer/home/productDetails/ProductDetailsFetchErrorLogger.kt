package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Logs product fetch failures under the ProductDetailsPresenter tag.
 */
private class ProductDetailsFetchErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsFetchErrorLogger()
    }

    override fun invoke(err: Throwable?) {
        a_2.a.u("ProductDetailsPresenter").e(err, "L:170")
    }
}
