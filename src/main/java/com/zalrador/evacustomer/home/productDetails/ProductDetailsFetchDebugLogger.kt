package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Debug-logs fetch errors under the ProductDetailsPresenter tag.
 */
private class ProductDetailsFetchDebugLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsFetchDebugLogger()
    }

    override fun invoke(e: Throwable?) {
        a_2.a.u("ProductDetailsPresenter").d(e)
    }
}
