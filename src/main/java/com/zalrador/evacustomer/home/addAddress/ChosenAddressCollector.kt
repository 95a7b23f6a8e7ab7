/*
 * Reacts to each address-chooser UI state from a flow by passing its addressChooserData to the
 * fragment's returnAddressChooser. A state whose chooser data is null has no effect.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddressChooserUiState
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import kotlinx.coroutines.flow.FlowCollector

internal class ChosenAddressCollector(
    private val fragment: AddUpdateAddressFragment
) : FlowCollector<AddressChooserUiState> {
    override suspend fun emit(value: AddressChooserUiState) {
        handleChosenAddress(value)
        return
    }

    fun handleChosenAddress(state: AddressChooserUiState) {
        val chooser: AddressChooser? = state.addressChooserData
        if (chooser != null) {
            fragment.returnAddressChooser(chooser)
        }
    }
}
