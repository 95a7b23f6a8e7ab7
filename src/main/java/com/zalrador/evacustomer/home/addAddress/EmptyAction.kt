/*
 * Stateless no-op for any slot that needs a () -> Unit callback.
 */
package com.zalrador.evacustomer.home.addAddress

internal object EmptyAction : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing.
    }
}
