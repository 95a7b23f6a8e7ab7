package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Logs setup failures of the product details screen.
 */
private class ProductDetailsInitErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ProductDetailsInitErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        a_2.a.e(e, "L:99")
    }
}
