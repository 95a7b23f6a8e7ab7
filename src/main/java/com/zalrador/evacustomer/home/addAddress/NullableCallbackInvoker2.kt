/*
 * Wraps a nullable keyboard controller as a no-argument callback that hides the software keyboard,
 * and skips that when null.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.ui.platform.SoftwareKeyboardController

// kotlin.jvm.functions.Function0<Unit>
internal class NullableCallbackInvoker2(
    private val listener: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        listener?.hide()
    }
}
