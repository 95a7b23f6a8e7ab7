/*
 * Adapts a plain lambda into a callable object that runs it unchanged on every invoke.
 */
package com.zalrador.evacustomer.home.purchaseHistory

internal class ForwardingAction(
    private val action: () -> Unit,
) : (() -> Unit) {

    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        action.invoke()
    }
}
