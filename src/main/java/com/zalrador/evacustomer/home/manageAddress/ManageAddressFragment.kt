/*
 * Shows the user's saved addresses in a fragment whose screen is four Compose views inside an
 * inflated coordinator layout: a header, the address list, a footer button and a loading overlay.
 * The list and the loader read state flows from ManageAddressViewModel. The card callbacks send
 * edit, delete and set-default actions back into the fragment, which checks isBrowserSupported
 * before calling the presenter. Scrolling the app bar fades in a frame and shows a title once the
 * bar is nearly collapsed. Loading starts in onViewCreated, after the binding exists and the
 * scroll listener is attached.
 */
package com.zalrador.evacustomer.home.manageAddress

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrador.evacustomer.BaseFragment2
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.appbar.AppBarLayout
import address2.ManageAddressComposables
import address2.ManageAddressViewModel
import analytics2.AnalyticsEvent2
import app.analytics.util.AnimatedApiLoader
import buttons.PrimaryButtonDefaults
import app.productcards.AddressView
import app.productcards.robotoCondensedBold
import app.productcards.LottieProductError
import productcards.vitaminPrimaryButton
import app.res.R
import app.ui.binding.CoordinatorScreenBinding
import app.wonder.WonderTheme
import tracing.ClickTracer
import java.util.Locale
import kotlin.math.abs

class ManageAddressFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView. Every later use, including the app bar offset listener, relies on
     * the layout having been inflated first.
     */
    private lateinit var binding:CoordinatorScreenBinding


    /**
     * Built by the base fragment's viewModelFactory. The presenter override hands this same
     * instance to BaseFragment2.
     */
    private val viewModel: ManageAddressViewModel by viewModels{viewModelFactory}

    override val presenter: ManageAddressViewModel
        get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model's subscriptions are kept until the fragment detaches, not cleared with
        // its view. The activity's toolbar is not touched here.
        setRetainSession(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged in onCreate, so it fires once per fragment instance, not each time only the view
        // is rebuilt.
        trackAnalytics(
            AnalyticsEvent2.screenEvent("Manage_Addresses")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding= CoordinatorScreenBinding.inflate(inflater,container,false)
        binding.composeView1.setContent {
            AddressHeader()
        }
        binding.composeView3.setContent {
            FooterButton()
        }
        binding.composeView2.setContent {
            AllAddressView()
        }
        binding.frameComposeView.setContent {
            ShowLoaderView()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the scroll-linked frame fully transparent to match an expanded app bar. The safe
        // calls skip these views when the binding does not have them.
        binding.frameLayout?.alpha = 0f
        binding.appbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChanged(
                appBarLayout,
                offset
            )
        })
        // Runs after the listener is attached, so the first load happens with the scroll behaviour
        // already in place.
        loadAddressList()
    }


    private fun loadAddressList() {
        // When the check fails nothing is requested. The snackbar's retry action calls this method
        // again, so the user can retry as often as needed.
        if (!isBrowserSupported()) {
            showSnackbarRes(
                R.string.message_network_not_available,
                R.string.tryAgain
            ) { view: View? -> onRetryClickListener(view)
            }
            return
        }
        presenter.loadAddresses()
    }

    // Runs the retry click inside click tracing.
    private fun onRetryClickListener(view: View?) {
        ClickTracer.onClickEnter(view)
        try {
            onRetryClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onRetryClicked(view: View?) {
        loadAddressList()
    }

    /**
     * A non-null address is the edit path: it is stored in a Bundle under "extra_address" and
     * posted as an ADD_ADDRESS_CLICKED HomeEvent, with no navigation here. Null is the add path:
     * it navigates to the add/update destination with a null address and this fragment's TAG.
     */
    private fun openAddressEditor(commonAddressViewModel: CommonAddressViewModel?) {
        if (commonAddressViewModel != null) {
            trackAnalytics(AnalyticsEvent2.actionEvent("Account - Edit Address"))
            val bundle = Bundle()
            bundle.putParcelable("extra_address", commonAddressViewModel)
            HomeAnalytics.getInstance().post(
                HomeAnalytics.HomeEvent(
                    "ADD_ADDRESS_CLICKED",
                    bundle
                )
            )
        } else {
            trackAnalytics(AnalyticsEvent2.actionEvent("Account - Add Address"))
            findNavController().navigate(
                ManageAddressFragmentDirections.actionToAddUpdateAddress(null, TAG)
            )
        }
    }

    /**
     * Reached only after the user confirms in showDeleteConfirmDialog. The action event is tracked
     * before the connectivity check, so it is logged even when no request follows. The id then
     * goes to presenter.loadAddress.
     */
    private fun deleteAddress(addressId: String) {
        trackAnalytics(AnalyticsEvent2.actionEvent("Account - Delete Address"))
        if (!isBrowserSupported()) {
            showErrorSnackbarRes(R.string.message_network_not_available)
            return
        }
        presenter.loadAddress(addressId)
    }

    /**
     * Passes both the id and the whole address model to the presenter. When offline it shows a
     * plain error snackbar with no retry action, unlike loadAddressList.
     */
    private fun selectAddress(addressId: String, selectedAddress: CommonAddressViewModel){
        if (!isBrowserSupported()) {
            showErrorSnackbarRes(R.string.message_network_not_available)
            return
        }
        presenter.markAddressDefault(addressId , selectedAddress)
    }

    /**
     * The fade tracks how far the bar has collapsed. For example, a range of 200 and an offset of
     * -180 give 0.9, which is not above 0.9, so the title stays gone. An offset of -190 gives
     * 0.95, which shows it, and the frame alpha follows the same fraction.
     */
    private fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        val maxScroolSize = appBarLayout.totalScrollRange
        val percentage = abs(i).toFloat() / maxScroolSize.toFloat()
        binding.frameLayout?.alpha = percentage
        if (percentage > 0.9f) {
            binding.textview17?.visibility=View.VISIBLE
        } else {
            binding.textview17?.visibility=View.GONE

        }
    }

    /**
     * Only the positive button deletes; the negative button just cancels the dialog. Labels come
     * from the fragment's current context, which is also the context given to the builder.
     */
    private fun showDeleteConfirmDialog(addressId: String) {
        AlertDialog.Builder(context)
            .setMessage(context?.resources?.getString(R.string.confirm_delete_address))
            .setPositiveButton(context?.resources?.getString(R.string.delete)) { dialog, which ->
                deleteAddress(addressId)
            }
            .setNegativeButton(
                context?.resources?.getString(R.string.cancel)
            ) { dialog, which: Int -> dialog.cancel() }
            .create()
            .show()
    }

    companion object {
        /**
         * Simple class name, passed as the second argument of the add/update navigation action.
         */
        val TAG: String = ManageAddressFragment::class.java.simpleName
    }

    @Composable
    private fun AddressHeader() {
        // Static header content, with no state read from the presenter.
        WonderTheme(false, ManageAddressComposables.composableContent)
    }

    @Composable
    private fun AllAddressView() {
        WonderTheme(false) {
            // collectAsState recomposes this list each time the presenter emits a new state.
            val state = presenter.state.collectAsState().value
            val allAddresses = state.addressList
            val locale = Locale.getDefault()
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                // The empty message replaces the list whenever the state sets showNoAddress,
                // whatever addressList holds.
                if (state.showNoAddress)
                    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        LottieProductError()
                        Text(
                            text = stringResource(id = R.string.empty_address_message),
                            modifier = Modifier.padding(
                                start = 60.dp,
                                end = 60.dp
                            ),
                            fontSize = 16.sp,
                            fontFamily = robotoCondensedBold,
                            textAlign = TextAlign.Center
                        )
                    }
                else {
                    Column(modifier = Modifier.padding(bottom = 55.dp),  verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // One card per address, in list order. The name is uppercased with the
                        // device locale, and a null full address or address name is shown as an
                        // empty string.
                        allAddresses.forEach {
                            Card(modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                .background(Color.White),
                                shape = RoundedCornerShape(0.dp),
                                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                                content = {
                                    val name = "${it.firstName} ${it.surName}".uppercase(
                                        locale
                                    )
                                    val address = it.fullAddress ?: ""
                                    val tag = it.addressName ?: ""
                                    AddressView(
                                        name = name,
                                        address = address,
                                        addressType = tag,
                                        isDefault = it.defaultAddress,
                                        deleteClick = {
                                            it.addressId?.apply {
                                                // Delete opens the confirmation dialog first. An
                                                // address with a null id does nothing when tapped.
                                                showDeleteConfirmDialog(
                                                    this
                                                )
                                            }
                                        },
                                        editClick = {
                                            openAddressEditor(
                                                it
                                            )
                                        },
                                        defaultAddressClick = {
                                            it.addressId?.apply {
                                               // Inside apply only this is rebound to the id, so it
                                               // still refers to the forEach address. Both the id
                                               // and the model reach selectAddress, and a null id
                                               // skips the call.
                                               selectAddress(
                                                   this,
                                                   it
                                               )
                                            }
                                        }
                                    )
                                })
                        }
                    }

                }
            }
        }
    }



    @Composable
    private fun FooterButton() {
        WonderTheme(false) {
            val locale = Locale.getDefault()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // Labelled with the string uppercased for the device locale. The click passes
                // null, so openAddressEditor takes the add-address path; the test tag lets UI
                // tests find the button.
                vitaminPrimaryButton(text = stringResource(id = R.string.more_addresses).uppercase(
                    locale
                ),
                    modifier = Modifier.fillMaxWidth(),
                    testTag = "viewBtnAddNewAddress",
                    colors = PrimaryButtonDefaults.colors(),
                    textStyle = PrimaryButtonDefaults.textStyle(),
                    onClick = { openAddressEditor(null) })
            }
        }
    }

    @Composable
    private fun ShowLoaderView() {
        WonderTheme(false) {
            // The initial false keeps the loader hidden until loadingStateFlow emits its first
            // value.
            val showProgressBar = presenter.loadingStateFlow.collectAsState(initial = false)
            AnimatedApiLoader(showProgressBar.value)
        }
    }

}
