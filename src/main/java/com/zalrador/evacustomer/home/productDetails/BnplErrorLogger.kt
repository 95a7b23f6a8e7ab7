package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Logs errors from the BNPL request; nothing is rethrown.
 */
private class BnplErrorLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = BnplErrorLogger()
    }

    override fun invoke(e: Throwable?) {
        a_2.a.e(e, "L:1366-BNPL")
    }
}
