/*
 * Calls onToggle with the opposite of the flag captured at construction; built with true, it
 * always sends false.
 */
package com.zalrador.evacustomer.home.purchaseHistory

private class NegatedToggleCallback(
    private val onToggle: (Boolean) -> Unit,
    private val current: Boolean
) : () -> Unit {

    override fun invoke() = onToggle(!current)
}
