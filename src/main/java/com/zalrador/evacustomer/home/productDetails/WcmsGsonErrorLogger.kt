package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Logs a setting parse failure without starting any further loading.
 */
private class WcmsGsonErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = WcmsGsonErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        a_2.a.e(e, "Please check wcms for wrong gson")
    }
}
