/*
 * Text-change callback that passes each new value, unchanged, with its held state to
 * AddUpdateAddressFragment.writeCityState.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.runtime.MutableState

internal class FieldSetter2(
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        AddUpdateAddressFragment.writeCityState(state, newValue)
    }
}
