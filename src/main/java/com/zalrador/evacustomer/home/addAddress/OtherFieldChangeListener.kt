package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import o0.n3_2
import o0.p1_2

// kotlin.jvm.functions.Function1<String, Unit>
internal class OtherFieldChangeListener(
    private val uiState: n3_2<AddUpdateAddressUiState>,
    private val otherField: p1_2<String>
) : (String) -> Unit {
    /**
     * Any edit, including one that empties the field, clears the invalid flag first; then the new
     * text is stored unchanged through writeCountry.
     */
    override fun invoke(newValue: String) {
        uiState.value.setOtherAddressInvalid(false)
        AddUpdateAddressFragment.writeCountry(otherField, newValue)
    }
}
