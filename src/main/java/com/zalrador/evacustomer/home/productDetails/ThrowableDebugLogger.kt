package com.zalrador.evacustomer.home.productDetails

import v00.a_2

/**
 * Logs the throwable at debug level only.
 */
private class ThrowableDebugLogger : (Throwable?) -> Unit {
    companion object {
        val INSTANCE = ThrowableDebugLogger()
    }

    override fun invoke(err: Throwable?) {
        a_2.a.d(err)
    }
}
