/*
 * Text-change callback that passes each new value, unchanged, with its held state to
 * AddUpdateAddressFragment.writeLandmark.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.runtime.MutableState

internal class AddressFieldSetter(
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        AddUpdateAddressFragment.writeLandmark(state, newValue)
    }
}
