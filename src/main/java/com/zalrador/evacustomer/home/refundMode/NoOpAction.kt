/*
 * Zero-argument callback that does nothing, usable wherever an action is required.
 */
package com.zalrador.evacustomer.home.refundMode

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
