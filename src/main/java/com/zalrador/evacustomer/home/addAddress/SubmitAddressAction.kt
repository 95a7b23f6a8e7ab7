/*
 * Turns the address form into one presenter call when invoked. Each text field is read from its
 * MutableState through the fragment's companion readers, and the type selection and default
 * checkbox are read directly. The fragment's address model, default address type, source and
 * proceed flags are then added, and everything goes to presenter.saveAddressForm.
 */
package com.zalrador.evacustomer.home.addAddress

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

// kotlin.jvm.functions.Function0<Unit>
internal class SubmitAddressAction(
    private val fragment: AddUpdateAddressFragment,
    private val otherAddressFlag: Ref.BooleanRef,
    private val homeSelected: MutableState<Boolean>,
    private val officeSelected: MutableState<Boolean>,
    private val otherSelected: MutableState<Boolean>,
    private val defaultAddressChecked: MutableState<Boolean>,
    private val country: MutableState<String>,
    private val surName: MutableState<String>,
    private val firstName: MutableState<String>,
    private val addressLane: MutableState<String>,
    private val streetName: MutableState<String>,
    private val landmark: MutableState<String>,
    private val pinCode: MutableState<String>,
    private val cityState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        submitAddress()
    }

    fun submitAddress() {
        // The arguments are positional, so their order must follow saveAddressForm's parameters.
        // Swapping two String fields, such as surname and first name, would still compile but send
        // each value to the wrong parameter. otherAddressFlag.element is read at submit time, so
        // any earlier write to the shared Ref is included.
        fragment.presenter.saveAddressForm(
            AddUpdateAddressFragment.readCountry(country),
            AddUpdateAddressFragment.readSurName(surName),
            AddUpdateAddressFragment.readFirstName(firstName),
            AddUpdateAddressFragment.readAddressLane(addressLane),
            AddUpdateAddressFragment.readStreetName(streetName),
            AddUpdateAddressFragment.readLandmark(landmark),
            AddUpdateAddressFragment.readPinCode(pinCode),
            otherAddressFlag.element,
            AddUpdateAddressFragment.getDefaultAddressType(fragment),
            AddUpdateAddressFragment.getAddressModel(fragment),
            homeSelected.value,
            officeSelected.value,
            otherSelected.value,
            defaultAddressChecked.value,
            AddUpdateAddressFragment.readCityState(cityState),
            AddUpdateAddressFragment.getSource(fragment),
            AddUpdateAddressFragment.getProceedToPayment(fragment),
            AddUpdateAddressFragment.getHomeProceed(fragment)
        )
    }
}
