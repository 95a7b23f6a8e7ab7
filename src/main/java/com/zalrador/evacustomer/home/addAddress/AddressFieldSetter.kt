package com.zalrador.evacustomer.home.addAddress

import runtime.ComposeMutableState

/**
 * Stores every edit into the landmark state, with no length or format check.
 */
internal class AddressFieldSetter(
    private val state: ComposeMutableState
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        AddUpdateAddressFragment.writeLandmark(state, newValue)
    }
}
