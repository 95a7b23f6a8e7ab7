package com.zalrador.evacustomer.home.addAddress

import runtime.ComposeMutableState

/**
 * Writes every edit straight into the city state, without validation.
 */
internal class FieldSetter2(
    private val state: ComposeMutableState
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        AddUpdateAddressFragment.writeCityState(state, newValue)
    }
}
