package com.zalrador.evacustomer.home.addAddress

import h2.p0_2

// kotlin.jvm.functions.Function0<Unit>
internal class NullableCallbackInvoker(
    private val listener: p0_2?
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    /**
     * A null listener makes this a no-op instead of throwing.
     */
    fun invokeCallback() {
        listener?.b()
    }
}
