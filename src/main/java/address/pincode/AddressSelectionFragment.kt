/*
 * Shows a bottom sheet where the user picks a delivery pincode in one of three ways: tapping a
 * saved address, typing a pincode, or detecting the device location. When the view is created,
 * updateView sets which parts are visible from the login and GPS state and lays out the list
 * according to presenter.addressSelection. It then fills the list from the "extra_address_list"
 * argument or posts a request for it. The presenter and LocationTracker report back through
 * showAddresses, onLocation, onError2, onResolutionRequired and onPinCodeSelected. Each selection
 * ends by posting events to a bus chosen by the "source" argument and then dismissing the sheet.
 */
package address.pincode

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import app.resources2.BottomSheetIds
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.productDetails.ProductEventBus
import com.zalrador.evacustomer.login.LoginActivity
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.SelectStoreLockerFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.ConstraintThreeTextBinding
import databinding.ImageText5Binding
import app.ui.binding.SearchScreenBinding
import app.home2.HomeTracker
import timber.log.Timber
import app.res.DimenIds
import app.res.DrawableIds
import res.StringIds
import app.res.ThemeIds
import app.session.BasePresenter
import app.ui.SpacingItemDecoration
import app.analytics.util.AppUtils
import app.analytics.util.LocationTracker
import app.analytics.util.PermissionUtils

/**
 * Acts both as the presenter's view and as the LocationTracker listener, so both objects call back
 * into this one fragment.
 */
class AddressSelectionFragment : BaseBottomSheetFragment<PincodePresenter>(), AddressSelectionView, LocationTracker.LocationListener {
    /**
     * Created only on the first onAttach, so a later attach keeps the same adapter and the
     * addresses it already holds.
     */
    private lateinit var adapter: AddressAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * callbacks that arrive after the view is destroyed change nothing.
     */
    private var binding: SearchScreenBinding? = null
    /**
     * Kept in a field so the OK button handler and the isShowing check can both reach the dialog.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set to true by the "view all" footer and reset to false each time updateView loads addresses
     * for a logged-in user; it is passed to adapter.updateAddresses to choose between the
     * collapsed and expanded list.
     */
    private var showAllAddresses: Boolean = false
    /**
     * Assigned from outside the class; requestLocation does nothing until it is set.
     */
    lateinit var locator: LocationTracker

    /**
     * Turns false once the fragment is being removed, so row taps made while the sheet closes are
     * ignored.
     */
    private val isActive: Boolean
        get() = !isRemoving

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!this::adapter.isInitialized) {
            adapter = AddressAdapter(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Forces the sheet into the expanded state as soon as it is shown, so it opens at full
        // height instead of the peek height.
        dialog?.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(BottomSheetIds.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        binding = SearchScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onError(msg: String) {
        showToastMessage(msg)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribeToEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the visibility and the list before presenter.start runs.
        updateView()
        presenter.start()

        binding?.searchInput?.let { editText ->
            setupSelectionCallback(editText)
        }

    }

    private fun updateView() {
        binding?.apply {
            // A logged-out user sees a login prompt (captionText, which opens LoginActivity) in
            // place of saved addresses.
            if (!presenter.isSessionActive) {
                notesText.text = getString(StringIds.login_to_view_addresses)
                captionText.visibility = View.VISIBLE
                iconThird.visibility = View.VISIBLE
                addressText.visibility = View.GONE
                notesText.visibility = View.VISIBLE

            } else {
                iconThird.visibility = View.GONE
                notesText.visibility = View.GONE
                addressText.visibility = View.VISIBLE
                captionText.visibility = View.GONE
                // Collapses the vertical list again whenever addresses are reloaded, for example
                // after login runs updateView a second time.
                showAllAddresses = false
                loadAddresses()
            }

            // The locate block (divider, header, button) is hidden only when fine location is
            // granted and the GPS provider is on; in every other case it is shown so the user can
            // ask for a location fix.
            val hasPermission = PermissionUtils.hasPermission(this@AddressSelectionFragment.context, Manifest.permission.ACCESS_FINE_LOCATION)
            if (hasPermission) {
                val locationManager = this@AddressSelectionFragment.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    dividerTop.visibility = View.GONE
                    header.visibility = View.GONE
                    actionButton.visibility = View.GONE
                } else {
                    dividerTop.visibility = View.VISIBLE
                    header.visibility = View.VISIBLE
                    actionButton.visibility = View.VISIBLE
                }
            } else {
                dividerTop.visibility = View.VISIBLE
                header.visibility = View.VISIBLE
                actionButton.visibility = View.VISIBLE
            }


            // The presenter's addressSelection value picks the layout: "Vertical" (any case) gives a
            // vertical list, anything else a horizontal row with spacing. The adapter and
            // showAddresses test the same value and must agree.
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            if(!"Vertical".equals(presenter.addressSelection,true)){
                recyclerView.layoutManager = LinearLayoutManager(this@AddressSelectionFragment.context, LinearLayoutManager.HORIZONTAL, false)
                // Both this decoration and the divider below are added on every updateView call,
                // which also runs again after login, so earlier decorations are removed first.
                recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimension(DimenIds.address_item_spacing).toInt(), resources.getDimension(DimenIds.address_edge_spacing).toInt()))
            }else{
                recyclerView.layoutManager = LinearLayoutManager(this@AddressSelectionFragment.context)
            }


            recyclerView.isNestedScrollingEnabled = false
            // The same adapter instance is reattached on every call, so rows already loaded stay
            // in place while the layout manager changes.
            recyclerView.adapter = adapter
            // Adds the divider drawn under each row; it is added after the spacing decoration, so
            // in the horizontal layout both are present.
            recyclerView.addItemDecoration(AddressDividerDecoration(this@AddressSelectionFragment.context, DrawableIds.address_divider))

            actionButton.setOnClickListener(this@AddressSelectionFragment::onLocateClick)
            captionText.setOnClickListener(this@AddressSelectionFragment::onLoginClick)
            subtitleText.setOnClickListener { onApplyPinClick(this) }
            footerText.setOnClickListener { onActionClick(this) }
            // Underlines the whole label; the span flags are 0.
            val footer = getString(StringIds.add_new_address)
            val content = SpannableString(footer)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            emailText.text = content
            emailText.setOnClickListener(this@AddressSelectionFragment::onAddAddressClick)
            iconSecond.setOnClickListener(this@AddressSelectionFragment::onCloseClick)


        }
    }
    /**
     * SelectionCallback accepts the default text-selection action mode and returns false for item
     * clicks, so copy and paste on the pincode field keep their normal handling.
     */
    private fun setupSelectionCallback(editText: AppCompatEditText) {
        editText.customSelectionActionModeCallback = SelectionCallback()
    }

    /**
     * The result of request code 1 is handled in onRequestPermissionsResult; if permission is
     * already held, the location request starts straight away.
     */
    private fun onLocateClick(view: View) {
        if (!PermissionUtils.hasPermission(this@AddressSelectionFragment.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)
        } else {
            requestLocation()
        }
    }

    /**
     * Publishes LOADING first; onLocation later sets COMPLETE, while onError2 and
     * onResolutionRequired set ERROR.
     */
    private fun requestLocation() {
        if (this::locator.isInitialized) {
            presenter.publishState(BasePresenter.LoadState.LOADING)
            locator.setListener(this)
            locator.startIfPermitted()
        }
    }

    private fun onLoginClick(view: View) {
        // Request code 9 is checked in onActivityResult, which redraws the sheet and broadcasts
        // the user's pincode after a successful login.
        startActivityForResult(LoginActivity.buildIntent(context, false), 9)
    }

    private fun onApplyPinClick(binding: SearchScreenBinding) {
        submitPinCode(binding.searchInput.text?.toString())
    }

    /**
     * Rejects null, blank or too-short input with a toast before reaching the presenter. For
     * example, "56001" (5 characters) shows invalid_pincode, while any string of six or more
     * characters is passed on unchanged, with no digit check here.
     */
    private fun submitPinCode(pinCode: String?) {
        if (pinCode.isNullOrBlank() || pinCode.length < 6) {
            val errMsg = getString(StringIds.invalid_pincode)
            onError(errMsg)
            return
        }
        presenter.submitPincode(pinCode)
    }

    /**
     * footerText has two roles, chosen by its current label. If the label equals add_new_address,
     * the tap starts the add-address flow; otherwise the label is "view all addresses" and the tap
     * expands the list. toString of the underlined SpannableString gives plain text, so the
     * comparison works.
     */
    private fun onActionClick(binding: SearchScreenBinding) {
        val label = binding.footerText.text.toString()
        if (label == getString(StringIds.add_new_address)) {
            if ("HomeActivity".equals(arguments?.getString("source"), ignoreCase = true)) {
                HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("ADD_ADDRESS_CLICKED", null))
            } else {
                CartEvents.getInstance().post(CartEvents.Event("ADD_ADDRESS_CART", null))
            }
            dismissAllowingStateLoss()
        } else {
            // Re-renders the list the presenter already holds instead of loading it again;
            // showAllAddresses makes the adapter show every stored row.
            showAllAddresses = true
            showAddresses(presenter.addressList)
        }
    }

    /**
     * Posts the same add-address events as the footer's add branch: HomeAnalytics when the source
     * is HomeActivity, the cart bus otherwise. It then closes the sheet.
     */
    private fun onAddAddressClick(view: View) {
        if ("HomeActivity".equals(arguments?.getString("source"), ignoreCase = true)) {
            HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("ADD_ADDRESS_CLICKED", null))
        } else {
            CartEvents.getInstance().post(CartEvents.Event("ADD_ADDRESS_CART", null))
        }
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Uses the list passed to newInstance when there is one. Otherwise it publishes LOADING and
     * posts EVENT_GET_ADDRESS_LIST; the state stays LOADING until showAddresses runs and publishes
     * COMPLETE.
     */
    private fun loadAddresses() {
        presenter.addressList = arguments?.getParcelableArrayList("extra_address_list")
        if (presenter.addressList == null) {
            presenter.publishState(BasePresenter.LoadState.LOADING)
            HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("EVENT_GET_ADDRESS_LIST", null))
        } else {
            presenter.publishState(BasePresenter.LoadState.COMPLETE)
            showAddresses(presenter.addressList)
        }
    }

    /**
     * Stores the list on the presenter so the "view all" footer can render it again later, then
     * picks among the empty state, the horizontal row and the collapsed or expanded vertical list.
     */
    override fun showAddresses(addressViewModels: ArrayList<CommonAddressViewModel>?) {
        presenter.publishState(BasePresenter.LoadState.COMPLETE)
        presenter.addressList = addressViewModels

        binding?.apply {
            val isEmpty = (presenter.addressList == null || presenter.addressList?.isEmpty() == true)
            val source = arguments?.getString("source")
            // The empty state replaces the list only when the source is HomeActivity or
            // CartFragment and the device is online; offline, or for other sources, an empty list
            // instead hides searchLayout below.
            if (isEmpty && ("HomeActivity".equals(source, ignoreCase = true) || "CartFragment".equals(source, ignoreCase = true))) {
                if (AppUtils.isNetworkConnected(this@AddressSelectionFragment.context)) {
                    showEmptyState()
                    return
                }
            }

            // Clears any empty state left from an earlier call before the list is drawn.
            iconFourth.visibility = View.GONE
            emailText.visibility = View.GONE


            if(!"Vertical".equals(presenter.addressSelection,true)){

                // The horizontal row always shows every address, so no "view all" footer is needed
                // and it is hidden.
                if(addressViewModels.isNullOrEmpty()){
                    searchLayout.visibility = View.GONE
                }else{
                    adapter.updateAddresses(addressViewModels,showAllAddresses)
                    footerText.visibility = View.GONE
                }


            }else{

                // When expanded, the adapter ignores this list and shows every row it already
                // holds; the footer then only offers to add a new address.
                if (showAllAddresses) {
                    adapter.updateAddresses(addressViewModels,showAllAddresses)
                    val footer = getString(StringIds.add_new_address)
                    val content = SpannableString(footer)
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    footerText.text = content
                    footerText.visibility = View.VISIBLE
                    dividerMiddle.visibility = View.GONE
                } else {
                    if (addressViewModels.isNullOrEmpty()) {
                        searchLayout.visibility = View.GONE
                    } else {
                        // One or two addresses already fit in the collapsed list, so the footer
                        // offers "add new address". With three or more, for example five, the
                        // adapter shows two and the footer reads "view all addresses"; tapping it
                        // leads through onActionClick back here with all five shown.
                        if (addressViewModels.size == 2 || addressViewModels.size == 1) {
                            adapter.updateAddresses(addressViewModels,showAllAddresses)
                            val footer = getString(StringIds.add_new_address)
                            val content = SpannableString(footer)
                            content.setSpan(UnderlineSpan(), 0, content.length, 0)
                            footerText.text = content
                            footerText.visibility = View.VISIBLE
                            dividerMiddle.visibility = View.GONE
                        } else {
                            adapter.updateAddresses(addressViewModels,showAllAddresses)
                            val footer = getString(StringIds.view_all_addresses)
                            val content = SpannableString(footer)
                            content.setSpan(UnderlineSpan(), 0, content.length, 0)
                            footerText.text = content
                            footerText.visibility = View.VISIBLE
                            dividerMiddle.visibility = View.GONE
                        }
                    }
                }
            }


        }
    }

    /**
     * Shows the no-saved-addresses note together with the add-address link and icon; showAddresses
     * returns right after this and leaves the list as it was.
     */
    private fun showEmptyState() {
        binding?.apply {
            notesText.text = getString(StringIds.no_saved_addresses)
            emailText.visibility = View.VISIBLE
            notesText.visibility = View.VISIBLE
            iconFourth.visibility = View.VISIBLE

        }
    }

    /**
     * Ends the LOADING started by requestLocation, then hands the fix to the presenter to save and
     * to use for store detection.
     */
    override fun onLocation(location: Location) {
        presenter.publishState(BasePresenter.LoadState.COMPLETE)
        presenter.saveLocation(location)
        presenter.detectStore(location, context)
    }

    /**
     * Only switches the load state to ERROR, with no message. Permission denial and a refused
     * settings resolution also call it.
     */
    override fun onError2(exp: String?) {
        presenter.publishState(BasePresenter.LoadState.ERROR)
    }

    /**
     * The dialog can't be cancelled by a back press or an outside tap, so only OK closes it; the
     * analytics event is sent when the dialog is shown.
     */
    override fun showPincodeAlert() {
        alertDialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(StringIds.pincode_alert_message)

                .setPositiveButton(getString(StringIds.ok)) { dialog, which ->
                    alertDialog?.dismiss()
                }
                .create()
        if (alertDialog?.isShowing != true) {
            alertDialog?.show()
            sendEvent(AnalyticsEvent.pincodeAlertDialog("Pincode_Alert_Dialog"))
        }
    }

    /**
     * Shows the system dialog that lets the user fix location settings, under request code 3. If
     * it can't be launched, the code saves the fixed pincode "560001" with source "Default" and
     * finishes the selection as if the user had picked it.
     */
    override fun onResolutionRequired(rae: ResolvableApiException) {
        presenter.publishState(BasePresenter.LoadState.ERROR)
        try {
            startIntentSenderForResult(rae.resolution.intentSender, 3, null, 0, 0, 0, null)
        } catch (exp: IntentSender.SendIntentException) {
            Timber.d(exp)
            presenter.savePincode("560001", "Default")
            onPinCodeSelected("560001", null, "Default")
        }

    }

    /**
     * The event bundle carries either storeName, when it is non-blank, or the pincode, never both.
     * Routing follows "source": HomeActivity gets a pincode event plus a home refresh,
     * SelectStoreLockerFragment.TAG gets EVENT_GET_LOCATION, and any other source notifies both
     * the cart and product-detail buses. Every path then posts STORE_PIN_UPDATED with
     * extra_pincode and dismisses the sheet.
     */
    override fun onPinCodeSelected(pinCode: String?, storeName: String?, locationSrc: String) {
        val arguments = Bundle()
        if (storeName.isNullOrBlank()) {
            arguments.putString("pincode", pinCode)
        } else {
            arguments.putString("storeName", storeName)
        }
        sendEvent(AnalyticsEvent.chooseLocation(pinCode))
        if ("HomeActivity".equals(this.arguments?.getString("source"), true)) {
            HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("LOCATION_PINCODE_SELECTED", arguments))
            HomeTracker.getInstance().post(HomeTracker.HomeEvent("ACTION_HOME_FRAGMENT_REFRESH", null))
        } else {
            if (SelectStoreLockerFragment.TAG.equals(this.arguments?.getString("source"), ignoreCase = true)) {
                EventBus.getInstance().post(EventBus.Event("EVENT_GET_LOCATION", arguments))
            } else {
                CartEvents.getInstance().post(CartEvents.Event("LOCATION_PINCODE_SELECTED", arguments))
                ProductEventBus.getInstance().post(ProductEventBus.ProductEvents("ACTION_UPDATE_DETAIL", arguments))
            }
        }
        val args = Bundle()
        args.putString("extra_pincode", pinCode)
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("STORE_PIN_UPDATED", args))
        dismissAllowingStateLoss()
    }

    /**
     * Called from both row types; the pincode is saved with source "Address" before the shared
     * selection routing runs.
     */
    fun onAddressSelected(addressViewModel: CommonAddressViewModel?) {
        if (addressViewModel == null) return
        presenter.savePincode(addressViewModel.pinCode, "Address")
        onPinCodeSelected(addressViewModel.pinCode, null, "Address")
    }

    /**
     * Checks the current permission state instead of grantResults, so granting only coarse
     * location counts as a denial. A permanent denial adds a toast and the ERROR state; an
     * ordinary denial only logs the analytics event.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (PermissionUtils.hasPermission(this@AddressSelectionFragment.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocation()
                sendEvent(AnalyticsEvent.locationAccess(true, presenter.userId))
            } else {
                if (activity != null && PermissionUtils.isPermanentlyDenied(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val errMsg = getString(StringIds.location_permission_denied)
                    onError(errMsg)
                    onError2(null)
                    sendEvent(AnalyticsEvent.locationAccess(false, presenter.userId))
                } else {
                    sendEvent(AnalyticsEvent.locationAccess(false, presenter.userId))
                }
            }
        }
    }

    /**
     * Code 3 is the settings-resolution result: on OK, location tracking restarts, otherwise the
     * state goes to ERROR. Code 9 is a successful login: the view is rebuilt to show addresses and
     * the user's stored pincode is broadcast. Here any source other than HomeActivity goes to the
     * cart bus.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                locator.startIfPermitted()
            } else {
                onError2(null)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            updateView()
            val args = Bundle()
            args.putString("pincode", presenter.getUserPincode())
            if ("HomeActivity".equals(arguments?.getString("source"), ignoreCase = true)) {
                HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("LOCATION_PINCODE_SELECTED", args))
                HomeTracker.getInstance().post(HomeTracker.HomeEvent("ACTION_HOME_FRAGMENT_REFRESH", null))
            } else {
                CartEvents.getInstance().post(CartEvents.Event("LOCATION_PINCODE_SELECTED", args))
            }

        }
    }

    /**
     * Returning true from create and prepare keeps the default selection menu; returning false
     * from item clicks leaves each action to the system.
     */
    private class SelectionCallback : android.view.ActionMode.Callback {
        override fun onCreateActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = true
        override fun onPrepareActionMode(mode: android.view.ActionMode?, menu: android.view.Menu?): Boolean = true
        override fun onDestroyActionMode(mode: android.view.ActionMode?) {}
        override fun onActionItemClicked(mode: android.view.ActionMode?, item: android.view.MenuItem?): Boolean = false
    }

    /**
     * Inner class so it can read presenter.addressSelection and call onAddressSelected. It holds
     * its own copy of the addresses, and visibleCount can be smaller than that copy, which is how
     * the vertical list collapses.
     */
    private inner class AddressAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val addresses: ArrayList<CommonAddressViewModel> = ArrayList()
        private var visibleCount: Int = 0


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Horizontal cards are sized to the screen width divided by 2.8; on a 1080 px wide
            // screen, 1080 / 2.8 = 385.7 becomes 385 px, so about two and a half cards are visible
            // at once.
            if(!"Vertical".equals(presenter.addressSelection,true)){
                val view = ConstraintThreeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val screenWidth = AppUtils.getScreenWidth(context)
                val layoutParams = view.root.layoutParams
                layoutParams.width = (screenWidth / 2.8).toInt()
                return DefaultAddressViewHolder(view)

            }else{
                val staticView = ImageText5Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AddressViewHolder(staticView)
            }


        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val addressViewModel = addresses[position]
            if (holder is AddressViewHolder) {
                holder.binding.subtitleView.text = addressViewModel.addressName ?: ""
                // The icon is chosen by comparing addressName, case-insensitively, with "Home" and
                // "Office"; any other name, including null, gets the generic icon.
                if ("Home".equals(addressViewModel.addressName, true)) {
                    holder.binding.imageView.setImageResource(DrawableIds.ic_home)
                } else if ("Office".equals(addressViewModel.addressName, true)) {
                    holder.binding.imageView.setImageResource(DrawableIds.ic_office)
                } else {
                    holder.binding.imageView.setImageResource(DrawableIds.ic_other_address)
                }
            }
            // Builds the text inside out. With lane "L1", street "S1", no landmark, city "C1",
            // state "ST" and pincode "123456", detailsPart grows as " 123456", then ", ST 123456",
            // then ",C1, ST 123456", then ",S1,C1, ST 123456", giving "L1,S1,C1, ST 123456". A
            // blank lane leaves the whole text empty.
            val addressCategoryPart = addressViewModel.addressLane ?: ""
            // Each later part is only appended while the parts before it are present
            var detailsPart = ""
            if (!addressViewModel.addressLane.isNullOrBlank()) {
                val streetName = addressViewModel.streetName ?: ""
                if (!addressViewModel.streetName.isNullOrBlank()) {
                    val landmarkPart = if (addressViewModel.landmark.isNullOrBlank()) "" else "${addressViewModel.landmark ?: ""}, "
                    val city = addressViewModel.city ?: ""
                    if (!addressViewModel.city.isNullOrBlank()) {
                        val state = addressViewModel.state ?: ""
                        if (!addressViewModel.state.isNullOrBlank()) {
                            val pincodePart = if (addressViewModel.pinCode.isNullOrBlank()) "" else addressViewModel.pinCode ?: ""
                            detailsPart = " $pincodePart"
                        }
                        detailsPart = ", $state$detailsPart"
                    }
                    detailsPart = ",$landmarkPart$city$detailsPart"
                }
                detailsPart = ",$streetName$detailsPart"
            }
            val addressText = "$addressCategoryPart$detailsPart"
            if (holder is AddressViewHolder) {
                holder.binding.titleView.text = addressText
            }
            // Horizontal cards show the name, the composed text and a badge that appears only for
            // the default address.
            if(!"Vertical".equals(presenter.addressSelection,true)) {
                if(holder is  DefaultAddressViewHolder){
                    holder.binding.titleText.text = addressViewModel.addressName ?: ""
                    holder.binding.subtitleText.text = addressText
                    holder.binding.footerText.visibility = if(addressViewModel.defaultAddress)View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Returns visibleCount rather than addresses.size, so the collapsed list binds only its
         * first rows.
         */
        override fun getItemCount(): Int {
            return visibleCount
        }

        /**
         * Horizontal mode replaces the stored rows whenever the list is non-null and shows them
         * all. Vertical expanded mode ignores the argument and only widens the count to the stored
         * size. Vertical collapsed mode replaces the rows and caps the count. A null list keeps
         * the earlier rows in every case.
         */
        fun updateAddresses(list: List<CommonAddressViewModel>?, showAllAddresses: Boolean) {

            if(!"Vertical".equals(presenter.addressSelection,true)){

                if (list != null) {
                    val newAddressList = ArrayList(list)
                    addresses.clear()
                    addresses.addAll(newAddressList)
                    visibleCount = addresses.size
                }


            }else{

                if (showAllAddresses) {
                    visibleCount = addresses.size
                } else {
                    if (list != null) {
                        val newAddressList = ArrayList(list)
                        addresses.clear()
                        addresses.addAll(newAddressList)
                    }
                    // The collapsed list shows at most two addresses
                    visibleCount = if (addresses.size > 2) 2 else addresses.size
                }

            }



            // A full rebind is used because both the contents and the count can change in one
            // call.
            notifyDataSetChanged()
        }


        /**
         * Vertical row; its whole content area is the tap target.
         */
        private inner class AddressViewHolder(val binding: ImageText5Binding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.contentLayout.setOnClickListener(this::onAddressClick)
            }
            private fun onAddressClick(view: View) {
                // adapterPosition is -1 while the row has no position in the adapter, for example
                // during a data change, so such taps are dropped.
                if (!isActive) return
                if (adapterPosition > -1) {
                    val addressViewModel = addresses[adapterPosition]
                    if(addressViewModel.defaultAddress){
                        sendEvent(AnalyticsEvent("Default_Address_selection", null))
                    }else{
                        sendEvent(AnalyticsEvent("Non_Default_Address_Selection", null))
                    }
                    onAddressSelected(addressViewModel)
                }
            }
        }

        /**
         * Horizontal card; it handles taps in the same way as the vertical row.
         */
        private inner class DefaultAddressViewHolder(val binding: ConstraintThreeTextBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.container.setOnClickListener(this::onAddressClick)
            }
            private fun onAddressClick(view: View) {
                if (!isActive) return
                if (adapterPosition > -1) {
                    val addressViewModel = addresses[adapterPosition]
                    if(addressViewModel.defaultAddress){
                        sendEvent(AnalyticsEvent("Default_Address_selection", null))
                    }else{
                        sendEvent(AnalyticsEvent("Non_Default_Address_Selection", null))
                    }
                    onAddressSelected(addressViewModel)
                }
            }
        }
    }

    /**
     * Draws a full-width divider under each attached child without reserving space for it in item
     * offsets.
     */
    private inner class AddressDividerDecoration(context: Context?, resId: Int) : RecyclerView.ItemDecoration() {
        /**
         * Needs a non-null context and an existing drawable; the !! operators make construction
         * throw otherwise.
         */
        private val divider: Drawable = ContextCompat.getDrawable(context!!, resId)!!

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            val left = 0
            val right = parent.width
            for (i in 0 until parent.childCount) {
                // Skips the last attached child so no line is drawn under the final visible row.
                if (i != parent.childCount - 1) {
                    val view = parent.getChildAt(i)
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    val top = view.bottom + params.bottomMargin
                    val bottom = top + divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }

    companion object {
        /**
         * Packs the arguments the fragment reads later. A null list makes loadAddresses request
         * the addresses, and source chooses which event buses are notified on selection.
         */
        fun newInstance(
            list: java.util.ArrayList<CommonAddressViewModel>?,
            source: String,
            hideSavedAddress: Boolean = false
        ): AddressSelectionFragment {
            val arguments = Bundle()
            arguments.putParcelableArrayList("extra_address_list", list)
            arguments.putString("source", source)
            arguments.putBoolean("EXTRA_HIDE_SAVED_ADDRESS", hideSavedAddress)
            val fragment = AddressSelectionFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
