/*
 * Builds the address form in Compose and passes the field states, flags and labels to
 * AddressUpdatePageContent2, which draws the page. onCreate chooses the address before the view is
 * created, so every field can take its starting value from it. The view model supplies the
 * loading, form and pincode-validity flows. The save button ends in submitAddress, which adds the
 * navigation extras read by the companion's getters; returnAddressChooser or finishFromEdit then
 * close the page.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressFragmentArgs
import address.AddressViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.wonder.WonderTheme
import com.zalrador.evacustomer.BaseFragment2
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import kotlin.jvm.internal.Ref

/**
 * Adds an address, or edits the one the chooser has selected: the address form page, its view
 * model from the app's factory. A chooser the view model hands back after saving goes to the
 * previous screen under "address".
 */
class AddUpdateAddressFragment : BaseFragment2() {

    /**
     * Created on first access with the base fragment's viewModelFactory, which must already be set
     * when onCreate calls initializeChooser; the instance is scoped to this fragment.
     */
    val viewModel: AddressViewModel by viewModels { viewModelFactory }

    /**
     * The same instance as viewModel, so calls made through either name reach one view model.
     */
    public override val presenter: AddressViewModel
        get() = viewModel

    /**
     * Read lazily from the fragment's arguments; only addressChooser and source come from here,
     * while the other extras are read from the raw arguments bundle.
     */
    private val args: AddUpdateAddressFragmentArgs by navArgs()

    // The address being edited: the chooser's selected one, else the one handed on for editing
    // ("extra_address", the saved-addresses page's Edit); null adds a new address.
    private var addressModel: CommonAddressViewModel? = null

    /**
     * One mutable flag held by the fragment, so it outlives recompositions; the page content gets
     * this same object rather than a copy of its value. It starts false.
     */
    private val submitFlag = Ref.BooleanRef()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chooser = args.addressChooser
        // The null check stops a null selectedAddressId from matching an address whose addressId
        // is also null. With ids a1 and a2 and a2 selected, the second address is edited; with
        // nothing selected or no chooser, the fallback applies.
        addressModel = chooser?.addressList?.firstOrNull {
            chooser.selectedAddressId != null && it.addressId == chooser.selectedAddressId
        } ?: arguments?.getParcelable("extra_address")
        // Runs after addressModel is set and also receives a null chooser.
        presenter.initializeChooser(chooser)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The page is built in code, with no layout file inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                WonderTheme(false) {
                    AddressPage()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The children run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed, even if the fragment itself stays.
        LaunchChildrenBlock(this).launchChildren(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    private fun AddressPage() {
        val address = addressModel
        // These remember calls have no keys, so each field keeps the user's edits across
        // recompositions and takes its starting value only on first composition.
        val firstName = remember { mutableStateOf(address?.firstName.orEmpty()) }
        val lastName = remember { mutableStateOf(address?.surName.orEmpty()) }
        val mobile = remember { mutableStateOf(address?.mobile.orEmpty()) }
        val addressLane = remember { mutableStateOf(address?.addressLane.orEmpty()) }
        val streetName = remember { mutableStateOf(address?.streetName.orEmpty()) }
        val landmark = remember { mutableStateOf(address?.landmark.orEmpty()) }
        val pinCode = remember { mutableStateOf(address?.pinCode.orEmpty()) }
        val cityState = remember { mutableStateOf("") }
        val addressName = address?.addressName.orEmpty()
        // The match is exact and case-sensitive. "Home" and "Office" select their own options. Any
        // other non-empty name, such as "Gym" or "home", selects other and fills otherName. An
        // empty name selects none of the three.
        val home = remember { mutableStateOf(addressName == "Home") }
        val office = remember { mutableStateOf(addressName == "Office") }
        val other = remember { mutableStateOf(addressName.isNotEmpty() && !home.value && !office.value) }
        val otherName = remember { mutableStateOf(if (other.value) addressName else "") }
        // A new address, or one with no default flag, starts unticked.
        val setAsDefault = remember { mutableStateOf(address?.defaultAddress ?: false) }
        // City and state come from the lookup of a complete (six-character) pin code.
        LaunchedEffect(pinCode.value) {
            // The effect restarts on every change to the pin code, and an unchanged value does not
            // run it again. Typing 56000 makes no call; the sixth digit makes one lookup.
            if (pinCode.value.length == 6) presenter.lookupPincode(pinCode.value)
        }
        AddressUpdatePageContent2(
            presenter.loadingStateFlow.collectAsState(),
            Ref.ObjectRef<String>().apply { element = getString(R.string.contact_details) },
            presenter.formStateFlow.collectAsState(),
            this,
            other,
            Ref.ObjectRef<String>().apply {
                // The title depends only on whether onCreate found an address to edit.
                element = getString(if (address == null) R.string.add_address else R.string.edit_address)
            },
            firstName,
            NAME_PATTERN,
            LocalSoftwareKeyboardController.current,
            lastName,
            mobile,
            addressLane,
            streetName,
            landmark,
            // The page flags the pin code when this is false: once a complete pin code is not found.
            pinCode.value.length < 6 || presenter.pincodeValidFlow.collectAsState().value,
            pinCode,
            cityState,
            home,
            office,
            otherName,
            setAsDefault,
            Ref.ObjectRef<String>().apply { element = getString(R.string.save_address) },
            submitFlag
        ).drawContent()
    }

    /** The form's save button: the page's values go to the view model as the address to save. */
    fun submitAddress(
        setAsDefault: Boolean, isHome: Boolean, isOffice: Boolean, isOther: Boolean,
        firstName: String, lastName: String, mobile: String, addressLane: String,
        streetName: String, landmark: String, pinCode: String, otherName: String
    ) {
        // addressModel == null tells the view model to add rather than update. The extras are read
        // from the arguments at the moment of the call.
        presenter.saveAddressForm(
            firstName, lastName, mobile, addressLane, streetName, landmark, pinCode,
            addressModel == null, getDefaultAddressType(this), addressModel,
            setAsDefault, isHome, isOffice, isOther, otherName,
            getSource(this), getProceedToPayment(this), getHomeProceed(this)
        )
    }

    /** The view model's updated chooser goes back to the previous screen, which is shown again. */
    fun returnAddressChooser(chooser: AddressChooser) {
        // A null previous entry or null handle skips storing the result, but the page is still
        // popped.
        val navController = NavHostFragment.findNavController(this)
        // The result must be stored before popBackStack, because afterwards the previous entry
        // would be a different screen.
        navController.previousBackStackEntry?.savedStateHandle?.set("address", chooser)
        navController.popBackStack()
    }

    companion object {
        // Names as AppUtils.isInvalidName accepts them.
        private val NAME_PATTERN = Regex("^[\\sa-z0-9A-Z.]{0,25}$")

        /**
         * Each getter returns the state's current value.
         */
        @JvmStatic fun readCountry(state: MutableState<String>): String = state.value
        @JvmStatic fun readSurName(state: MutableState<String>): String = state.value
        @JvmStatic fun readFirstName(state: MutableState<String>): String = state.value
        @JvmStatic fun readAddressLane(state: MutableState<String>): String = state.value
        @JvmStatic fun readStreetName(state: MutableState<String>): String = state.value
        @JvmStatic fun readLandmark(state: MutableState<String>): String = state.value
        @JvmStatic fun readPinCode(state: MutableState<String>): String = state.value
        @JvmStatic fun readCityState(state: MutableState<String>): String = state.value

        /**
         * Writing a state's value recomposes everything that reads it, such as the matching field.
         */
        @JvmStatic fun writeCountry(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writeSurName(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writeFirstName(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writeMobile(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writeAddressLane(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writeStreetName(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writeLandmark(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writePinCode(state: MutableState<String>, value: String) { state.value = value }
        @JvmStatic fun writeCityState(state: MutableState<String>, value: String) { state.value = value }

        /**
         * Null while a new address is being added.
         */
        @JvmStatic fun getAddressModel(fragment: AddUpdateAddressFragment): CommonAddressViewModel? = fragment.addressModel

        /**
         * A missing source becomes "".
         */
        @JvmStatic fun getSource(fragment: AddUpdateAddressFragment): String = fragment.args.source.orEmpty()

        // The checkout's address step passes its own arguments on (AddressChoiceFragment's keys).
        @JvmStatic fun getDefaultAddressType(fragment: AddUpdateAddressFragment): String =
            fragment.arguments?.getString("deafult_address_type", "").orEmpty()

        /**
         * Missing arguments or a missing key both give false.
         */
        @JvmStatic fun getProceedToPayment(fragment: AddUpdateAddressFragment): Boolean =
            fragment.arguments?.getBoolean("proceed_to_payment", false) ?: false

        /**
         * Missing arguments or a missing key both give false.
         */
        @JvmStatic fun getHomeProceed(fragment: AddUpdateAddressFragment): Boolean =
            fragment.arguments?.getBoolean("EXTRA_HOME_PROCEED", false) ?: false

        /**
         * Leaves the page without storing a result for the previous screen.
         */
        @JvmStatic fun finishFromEdit(fragment: AddUpdateAddressFragment) {
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
