package com.zalrador.evacustomer.home.addAddress

import runtime.ComposeMutableState

/**
 * Copies each toggle value straight into the given state.
 */
internal class BooleanStateSetter(
    private val state: ComposeMutableState
) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        state.value = b
    }
}
