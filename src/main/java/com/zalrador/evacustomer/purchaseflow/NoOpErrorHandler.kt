/*
 * Accepts a throwable and discards it, with no logging and no rethrow.
 */
package com.zalrador.evacustomer.purchaseflow

object NoOpErrorHandler {

    fun invoke(e: Throwable) {
    }
}
