package com.zalrador.evacustomer.home.addAddress

import kotlin.jvm.internal.Ref
import o0.p1_2

// kotlin.jvm.functions.Function0<Unit>
internal class SubmitAddressAction(
    private val fragment: AddUpdateAddressFragment,
    private val otherAddressFlag: Ref.BooleanRef,
    private val homeSelected: p1_2<Boolean>,
    private val officeSelected: p1_2<Boolean>,
    private val otherSelected: p1_2<Boolean>,
    private val defaultAddressChecked: p1_2<Boolean>,
    private val country: p1_2<String>,
    private val surName: p1_2<String>,
    private val firstName: p1_2<String>,
    private val addressLane: p1_2<String>,
    private val streetName: p1_2<String>,
    private val landmark: p1_2<String>,
    private val pinCode: p1_2<String>,
    private val cityState: p1_2<String>
) : () -> Unit {
    override fun invoke() {
        submitAddress()
    }

    /**
     * Reads every field at click time, not at construction, so the latest edits are sent.
     * saveAddress takes its arguments by position: eighteen in this exact order, with several
     * Booleans and Strings side by side. Swapping two same-typed arguments would still compile but
     * send the wrong values. The three type flags are passed separately; the Select*TypeAction
     * classes keep at most one of them true.
     */
    fun submitAddress() {
        fragment.presenter.saveAddress(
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
