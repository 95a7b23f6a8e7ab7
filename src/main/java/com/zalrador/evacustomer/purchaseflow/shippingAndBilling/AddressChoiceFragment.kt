/*
 * Shows the address-choice step as a list of address and shipping-option sections, and sends the
 * user onward through event buses or the NavController. It runs in two modes, chosen by the
 * "source" argument. Coming from CancelReasonFragment, it collects a replacement address and
 * checks it through presenter.requestReplacementService; on Continue it posts a HomeEventBus
 * navigation chosen from the stored ReplacementServiceResponse. In any other mode it seeds the
 * presenter's shipping and billing selections from the arguments and leaves Continue to
 * presenter.validateAndProceed. The presenter pushes lists back through onAddressTypesLoaded,
 * which builds or updates adapters inside one ConcatAdapter; the adapters call the listener
 * methods here, and these write the chosen ids into the presenter.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsEvent2
import app.analytics.util.ViewUtils
import app.checkout.CartRepository
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.LottieScrollBinding
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.AddressChoiceType
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import com.zalrador.evacustomer.common.data.dto.address.AddressType
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentViewModel
import com.zalrador.evacustomer.home.HomeAnalytics as HomeEventBus
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import presentation.AddressChoicePresenter
import presentation.AddressChoiceView

class AddressChoiceFragment : BaseFragment<AddressChoicePresenter>(), AddressChoiceView,
    ShippingBillingAdapter.AddressActionListener, ShippingChoiceAdapter.ShippingErrorListener,
    SplitOrderChoiceAdapter.AddressChoiceListener {

    companion object

    private lateinit var navController: NavController
    /**
     * Set only in cancel mode, and passed to requestReplacementService with orderPartId; in the
     * other mode they keep 0 and "".
     */
    private var reasonId = 0
    private var orderPartId: String = ""
    /**
     * These contact fields and pincode are filled only by notifyBillingAddressChanged. The
     * cancel-mode Continue handler reads them, so an address must be chosen first, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fName: String
    private lateinit var surName: String
    private lateinit var fAddress: String
    private lateinit var fMobile: String
    private lateinit var pincode: String
    /**
     * Last replacement-service result from onServiceResponse. The Continue handler in cancel mode
     * branches on its status and shippingFeeExceedingOrginal flags.
     */
    private var serviceResponse: ReplacementServiceResponse ? = null
    /**
     * Lets onShippingErrorClick retry a 5xx error through fetchFulfilmentOptions once, then switch
     * to loadSplitFulfilmentOptions.
     */
    private var hasRetried = false

    /**
     * Nulled in onDestroyView, so every view access goes through ?. and silently does nothing once
     * the view is gone.
     */
    private var binding: LottieScrollBinding? = null

    private lateinit var addressAdapter: ShippingBillingAdapter
    /**
     * Lives as long as the fragment, not the view. After the view is recreated, the same adapters
     * are reattached to the new RecyclerView in onAddressTypesLoaded.
     */
    private val concatAdapter = ConcatAdapter()
    private var shippingChoiceAdapter: ShippingChoiceAdapter? = null
    private var source: String = "";
    private var dataList: ArrayList<AddressChoiceType>? = null
    private var proceedToPayment: Boolean = false
    private var homeProceed:Boolean = false
    private var defaultAddressType: String = "";
    private var billingSource: String = "";

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before presenter.start() so the flag is in place when the presenter begins work.
        presenterReleasedOnDetach = true
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes to home events once per fragment instance, then logs the "Address_Choice"
        // page view.
        presenter.subscribeHomeEvents()
        sendEvent(AnalyticsEvent2.pageView("Address_Choice"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tells the host to retitle its toolbar before the layout is inflated. navController is
        // assigned here, and onViewCreated relies on it.
        val bundle = Bundle()
        navController = findNavController()
        bundle.putString("TOOLBAR_TAG", "AddressChoiceFragment")
        bundle.putString("toolbarTitle", getString(ResourceIds2.address_choice_title))
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("update_toolbar", bundle))
        binding = LottieScrollBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "source" selects the mode for the whole screen: the cancel branch shows the reason panel
        // and relabels the button "Continue". The else branch hides that panel and copies the
        // caller's selections into the presenter.
        if (arguments?.getString("source", "") == "CancelReasonFragment") {
            ViewUtils.show(this, binding?.includedHeader?.panelRight)
            ViewUtils.show(this, binding?.constraintTop)
            reasonId = arguments?.getInt("EXTRA_REASON_ID", 0) ?: 0
            orderPartId = arguments?.getString("EXTRA_ORDER_PART_ID", "") ?: ""
            binding?.textLabel4?.text = arguments?.getString("EXTRA_REASON")
            binding?.titleText?.text = "Continue"
            // The button looks enabled only if the presenter already holds a selection;
            // notifyBillingAddressChanged sets isInitialized true on the first pick.
            setConfirmEnabled(presenter.isInitialized)


            // changes in content header
            binding?.includedHeader?.text5?.text = context?.getString(ResourceIds2.cancel_header_title)
            binding?.includedHeader?.text1?.text = context?.getString(ResourceIds2.cancel_header_subtitle)
            binding?.includedHeader?.divider3?.setBackgroundResource(ColorIds.header_divider)
            binding?.includedHeader?.icon1?.setBackgroundResource(DrawableIds.header_icon_first)
            binding?.includedHeader?.icon2?.setBackgroundResource(DrawableIds.header_icon_second)
            ViewUtils.hide(this, binding?.textLabel2)
            // A blank comment hides textLabel3 instead of showing an empty label.
            var userComments = arguments?.getString("EXTRA_USER_COMMENT", "").toString()


            // condition for the empty comment case
            if (!userComments.isBlank()) {
                ViewUtils.show(this, binding?.textLabel3)
                binding?.textLabel3?.text = userComments
            } else {
                ViewUtils.hide(this, binding?.textLabel3)
            }
        } else {
            ViewUtils.hide(this, binding?.includedHeader?.panelRight)
            ViewUtils.hide(this, binding?.constraintTop)
            ViewUtils.show(this, binding?.textLabel2)
            binding?.titleText?.text = "Confirm Selection"
            setConfirmEnabled(true)
            // These keys come from the caller. A missing string key yields "" through the default,
            // so the presenter starts with empty ids rather than null.
            arguments?.let { it ->
                source = it.getString("source", "")
                proceedToPayment = it.getBoolean("proceed_to_payment", false)
                homeProceed = it.getBoolean("EXTRA_HOME_PROCEED", false)
                defaultAddressType = it.getString("deafult_address_type", "")
                presenter.selectedShippingAddressId = it.getString("addressId", "")!!
                presenter.selectedShippingAddressName = it.getString("SHIPPING_ADDRESS", "")
                presenter.selectedBillingAddressName = it.getString("BILLING_ADDRESS_NAME", "")
                presenter.selectedBillingAddressId = it.getString("BILLING_ADDRESS_ID", "")
                billingSource = it.getString("EXTRA_BILLING_SOURCE", "")
                presenter. deliveryMode = it.getString("extra_delivery_type", "")
            }
        }

        // Continue behaves per mode. In cancel mode, status true with a fee above the original
        // goes to the refund-mode screen, and status true without it goes to the common
        // cancel-address screen. Anything else shows a toast: no response yet, status false or
        // null, or a null fee flag.
        binding?.titleText?.setOnClickListener {
            if (arguments?.getString("source", "") == "CancelReasonFragment") {
                if (serviceResponse?.status == true && serviceResponse?.shippingFeeExceedingOrginal == true) {
                    // Detaches the address adapter before leaving, in both navigating branches.
                    addressAdapter.setAdapterAttached(false)
                    val bundle = Bundle()
                    bundle.putString("source", "CancelReasonFragment")
                    bundle.putString("EXTRA_SOURCE_CLASS", "AddressChoiceFragment")
                    bundle.putString("EXTRA_REASON", arguments?.getString("EXTRA_REASON"))
                    bundle.putString("EXTRA_ADDRESS_NAME", presenter.selectedShippingAddressName)
                    bundle.putBoolean("ENABLE_ADDRESS_ERROR", true)
                    bundle.putString("FirstName", fName)
                    bundle.putString("SurName", surName)
                    bundle.putString("Address", fAddress)
                    bundle.putString("EXTRA_ORDER_PART_ID", arguments?.getString("EXTRA_ORDER_PART_ID"))
                    bundle.putString("UserMobile", fMobile)
                    bundle.putInt("EXTRA_REASON_ID", reasonId)
                    bundle.putString("extra_order_id", arguments?.getString("extra_order_id"))

                    // From Android 13 (TIRAMISU) the typed getParcelable overload is used; older
                    // releases fall back to the untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.putParcelable("SellerDetails", arguments?.getParcelable("SellerDetails", SellerDetail::class.java))
                    } else {
                        bundle.putParcelable("SellerDetails", arguments?.getParcelable("SellerDetails"))
                    }

                    bundle.putString("EXTRA_USER_COMMENT", arguments?.getString("EXTRA_USER_COMMENT"))

                    HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_ADDRESS_CHOICE_TO_REFUND_MODE", bundle))

                } else if (serviceResponse?.status == true && serviceResponse?.shippingFeeExceedingOrginal == false) {
                    addressAdapter.setAdapterAttached(false)
                    val bundle = Bundle()
                    bundle.putString("source", "AddressChoiceFragment")
                    bundle.putString("SHIPPING", presenter.selectedShippingAddressName)
                    bundle.putString("BILLING", presenter.selectedBillingAddressName)
                    bundle.putString("SHIPPING_ADDRESS_ID", presenter.selectedShippingAddressId)
                    bundle.putString("BILLING_ADDRESS_ID", presenter.selectedBillingAddressId)
                    bundle.putString("EXTRA_ESTIMATE_DELIVERY_DATE", serviceResponse?.estimatedDelivery)
                    bundle.putString("EXTRA_ORDER_PART_ID", arguments?.getString("EXTRA_ORDER_PART_ID"))
                    bundle.putString("extra_order_id", arguments?.getString("extra_order_id"))
                    bundle.putString("EXTRA_REASON", arguments?.getString("EXTRA_REASON"))
                    bundle.putString("FirstName", fName)
                    bundle.putString("SurName", surName)
                    bundle.putString("Address", fAddress)
                    bundle.putString("UserMobile", fMobile)
                    bundle.putString("userPincode", pincode)
                    bundle.putString("EXTRA_USER_COMMENT", arguments?.getString("EXTRA_USER_COMMENT"))
                    bundle.putInt("EXTRA_REASON_ID", reasonId)
                    HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("NAVIGATE_ADDRESS_CHOICE_TO_CANCEL_COMMON_ADDRESS", bundle))

                } else {
                    Toast.makeText(context, "Please select the address to proceed", Toast.LENGTH_SHORT).show()
                }
            } else {
                presenter.validateAndProceed()
            }
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // Holds whenever onCreateView ran, since it assigns navController before onViewCreated.
        if (::navController.isInitialized) {
            // A result stored under "address" on this back-stack entry is applied to the presenter
            // once, then removed. Removing it first also keeps it from counting as a foreign key
            // in the check below.
            val newAddressChooser = navController.currentBackStackEntry?.savedStateHandle?.get<AddressChooser>("address")
            if (newAddressChooser != null) {
                presenter.applyAddressChooser(newAddressChooser)
                navController.currentBackStackEntry?.savedStateHandle?.remove<AddressChooser>("address")
            }

            // Initial addresses load only when the handle holds no keys but the entry's arguments
            // (the navigation library puts them in the handle). Any other key skips the load.
            navController.currentBackStackEntry?.savedStateHandle?.keys()?.also { keys ->
                if (keys.all { arguments?.containsKey(it) == true }) {
                    (presenter as AddressLoader).loadInitialAddresses()
                }
            }
        }
    }

    /**
     * Called by the presenter with the section list, possibly many times. Each viewType gets its
     * adapter created on first sight and added to concatAdapter, and only updated afterwards, so
     * sections keep the order in which they first appeared. Other viewTypes are ignored.
     */
    override fun onAddressTypesLoaded(typeList: ArrayList<AddressChoiceType>) {
        // store the original list
        dataList = typeList
        typeList.forEach { choiceType ->
            when (choiceType.viewType) {

                57 -> {

                    val selectedShipping = presenter.selectedShippingAddressId
                    val selectedShippingName = presenter.selectedShippingAddressName
                    val selectedBilling = presenter.selectedBillingAddressId
                    val selectedBillingName = presenter.selectedBillingAddressName
                    val defaultAddressType = defaultAddressType
                    val billingSource = billingSource
                    // Reads "source" fresh from the arguments instead of the field, which is set
                    // only outside cancel mode. This way the adapter also receives
                    // "CancelReasonFragment".
                    val source = arguments?.getString("source", "") ?: ""

                    if (!::addressAdapter.isInitialized) {
                        addressAdapter = ShippingBillingAdapter(
                            requireContext(),
                            this,
                            choiceType,
                            selectedShipping,
                            selectedShippingName,
                            selectedBilling,
                            selectedBillingName,
                            defaultAddressType,
                            billingSource,
                            source
                        )
                        concatAdapter.addAdapter(addressAdapter)
                    } else {
                        addressAdapter.updateAddresses(
                            choiceType,
                            selectedShipping,
                            selectedShippingName,
                            selectedBilling,
                            selectedBillingName,
                            defaultAddressType,
                            billingSource,
                            source
                        )
                    }
                }

                73 -> {
                    if (shippingChoiceAdapter == null) {
                        shippingChoiceAdapter = ShippingChoiceAdapter(this, choiceType, this)
                        concatAdapter.addAdapter(shippingChoiceAdapter!!)
                    } else {
                        shippingChoiceAdapter?.setChoiceType(choiceType)
                    }
                }
            }
        }

        // Attaches concatAdapter only when the current RecyclerView has none, such as the first
        // load or a recreated view.
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = concatAdapter
        }
    }

    override fun showDismissableDialog() {
        // Skipped while the fragment is being removed or is detached, since the builder needs a
        // live context.
        if (!isRemoving && context != null) {
            AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage(ResourceIds2.address_dialog_message)
                .setPositiveButton(ResourceIds2.ok) { di, i -> dismissDialog(di, i) }
                .create()
                .show()
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Forwards the fragment's arguments unchanged as the cart-checkout event payload.
     */
    override fun onCheckoutClick() {
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_CART_CHECKOUT", arguments))
    }

    override fun onAddressesChanged(
        selectedShippingAddress: String,
        selectedBillingAddress: String,
        data: AddressChoiceType
    ) {
        // Only the normal mode summarises the choice in textLabel2. For example, "Home" and
        // "Office" with isBothAddressSame false use the two-address format; the same name twice,
        // or the flag true, uses the shipping-only format.
        if (arguments?.getString("source", "") != "CancelReasonFragment") {
            if ((selectedShippingAddress != selectedBillingAddress) && data.isBothAddressSame.not()) {
                binding?.textLabel2?.text = context?.getString(ResourceIds2.shipping_billing_address_format, selectedShippingAddress, selectedBillingAddress)
            } else {
                binding?.textLabel2?.text = context?.getString(ResourceIds2.shipping_address_format, selectedShippingAddress)
            }
        }
    }

    /**
     * These flag resets mutate the address objects reachable from dataList in place; with dataList
     * still null they do nothing.
     */
    private fun clearAddressErrorColors() {
        dataList?.forEach { addressChoiceType ->
            addressChoiceType.addressList?.forEach { address ->
                address.onErrorColorChange = false
                address.onSuccessColorChange = false
            }
        }
    }

    private fun clearBillingColors() {
        dataList?.forEach { addressChoiceType ->
            addressChoiceType.addressList?.forEach { address ->
                address.onColorChangeinBilling = false
            }
        }
    }

    /**
     * Stores the response for the Continue handler. An explicit status false shows the error
     * container, updates the billing row at position and dims the button. Any other status, null
     * included, hides the container, refreshes the shipping row and restores full opacity.
     */
    override fun onServiceResponse(serviceResponse: ReplacementServiceResponse, position: Int) {
        // Error and success highlights from the previous check are cleared first, so only the
        // newly checked row can be marked.
        clearAddressErrorColors()
        this.serviceResponse = serviceResponse
        if (serviceResponse.status == false) {
            ViewUtils.show(this, binding?.constraintContainer)
            addressAdapter.updateBillingItem(position)
            binding?.titleText?.alpha = 0.5f
        } else {
            ViewUtils.hide(this, binding?.constraintContainer)
            addressAdapter.refreshShippingItem(position)
            binding?.titleText?.alpha = 1f
        }
    }

    override fun onBothAddressSameToggled(isChecked: Boolean) {
        presenter.bothAddressSame = isChecked
    }

    /**
     * The cart order summary passed in by the caller, or null when the key is absent; fulfilment
     * requests below send it to the presenter.
     */
    override fun getOrderSummary(): CartItem.OrderSummary? {
        return arguments?.getParcelable("extra_cart_view_details")
    }

    override fun onShippingErrorClick(errCode: Int) {
        // For example, a first 503 sets hasRetried and refetches through fetchFulfilmentOptions; a
        // later 503 calls loadSplitFulfilmentOptions instead. Codes below 500 always refetch.
        if (errCode >= 500) {
            if(hasRetried) {
                presenter.loadSplitFulfilmentOptions(getOrderSummary())
                return
            } else {
                hasRetried = true
            }
        }
        presenter.fetchFulfilmentOptions(getOrderSummary())
    }

    /**
     * This flag and homeProceed are read from the arguments only outside cancel mode; in cancel
     * mode they stay false.
     */
    override fun isProceedToPayment(): Boolean {
        return proceedToPayment
    }

    private fun setConfirmEnabled(enable: Boolean) {
        // Only the look changes; the click listener still runs, and in cancel mode it decides by
        // serviceResponse.
        binding?.titleText?.alpha = if(enable) 1.0f else 0.5f
    }

    /**
     * Called by the address adapter. It marks the presenter as initialized and updates the
     * shipping id, the billing id, or both when the addresses are the same. It then caches the
     * contact details the Continue bundles need. Only a SHIPPING pick starts the
     * replacement-service check, whose result returns through onServiceResponse with the same
     * position.
     */
    override fun notifyBillingAddressChanged(
        addressId: String,
        addressName: String,
        isBothAddressSame: Boolean,
        addressType: AddressType,
        addressPincode: String,
        position: Int,
        firstName: String,
        fullAddress: String,
        mobile: String,
        surname: String
    ) {
        presenter.isInitialized = true
        if (isBothAddressSame) {
            presenter.selectedShippingAddressId = addressId
            presenter.selectedShippingAddressName = addressType.name
            presenter.selectedBillingAddressId = addressId
            presenter.selectedBillingAddressName = addressType.name
        } else {
            if (addressType == AddressType.SHIPPING) {
                presenter.selectedShippingAddressId = addressId
                presenter.selectedShippingAddressName = addressType.name
            } else if (addressType == AddressType.BILLING) {
                presenter.selectedBillingAddressId = addressId
                presenter.selectedBillingAddressName = addressType.name
            }
        }
        this.fName = firstName
        this.surName = surname
        this.fAddress = fullAddress
        this.fMobile = mobile
        this.pincode = addressPincode
        if (addressType == AddressType.SHIPPING) {
            presenter.requestReplacementService(reasonId, orderPartId, addressPincode, position)
        }
    }

    /**
     * Same selection update as the billing callback, but it first clears billing highlights and
     * ends by redrawing the shipping row. It does not touch isInitialized, the contact fields or
     * the service check.
     */
    override fun notifyShippingAddressChanged(
        addressId: String,
        addressName: String,
        isBothAddressSame: Boolean,
        addressType: AddressType,
        addressPinCode: String,
        position: Int,
        firstName: String,
        fullAddress: String,
        mobile: String,
        surname: String,
        isClickedFromBill: Boolean
    ) {
        clearBillingColors()
        if (isBothAddressSame) {
            presenter.selectedShippingAddressId = addressId
            presenter.selectedShippingAddressName = addressType.name
            presenter.selectedBillingAddressId = addressId
            presenter.selectedBillingAddressName = addressType.name
        } else {
            if (addressType == AddressType.SHIPPING) {
                presenter.selectedShippingAddressId = addressId
                presenter.selectedShippingAddressName = addressType.name
            } else if (addressType == AddressType.BILLING) {
                presenter.selectedBillingAddressId = addressId
                presenter.selectedBillingAddressName = addressType.name
            }
        }

        addressAdapter.updateShippingItem(position)
    }


    override fun onChangeAddressClicked() {
        sendEvent(AnalyticsEvent2.addShippingAddress())
        // The chooser carries the current address list and a null id, since it asks for a new
        // address rather than editing one.
        val chooser = AddressChooser(
            AddressType.SHIPPING,
            presenter.addressList?.toTypedArray(),
            null
        );

        // Three routes: a non-empty default address type posts ADD_ADDRESS with the original
        // arguments; cancel mode asks the home bus; otherwise the NavController opens the
        // add/update screen with the chooser.
        if (defaultAddressType.length > 0) {
            PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ADD_ADDRESS", this@AddressChoiceFragment.arguments))
        } else if (arguments?.getString("source", "") == "CancelReasonFragment") {
            val bundle = Bundle()
            bundle.putString("source", "Address_Choice")
            HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("ACTION_ADD_ADDRESS_FROM_PURCHASE", bundle))
        } else {
            navController.navigate(ShippingFragmentDirections.actionToAddUpdateAddress(chooser, "AddressChoiceFragment"))
        }

    }

    override fun onAddressTypeSelected(
        addressType: AddressType,
        address: CommonAddressViewModel
    ) {
        // Unlike onChangeAddressClicked, this chooser carries the tapped address's id so the next
        // screen edits it. A null pin code is logged as "".
        val chooser = AddressChooser(
            addressType,
            presenter.addressList?.toTypedArray(),
            address.addressId
        );
        val pinCode = address.pinCode ?: ""
        sendEvent(AnalyticsEvent2.editAddress(pinCode))
        if (arguments?.getString("source", "") == "CancelReasonFragment") {
            val bundle = Bundle()
            bundle.putParcelable("addressChooser", chooser)
            HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("ACTION_NAVIGATE_ADD_UPDATE_ADDRESS", bundle))
        } else {
            navController.navigate(ShippingFragmentDirections.actionToAddUpdateAddress(chooser, "AddressChoiceFragment"))
        }

    }

    /**
     * Writes the store data into this fragment's own arguments bundle, since cartView is the same
     * object, and only when the cart list is non-empty. The event posted afterwards therefore
     * carries the new keys in that case, and the unchanged arguments otherwise.
     */
    override fun onStoreDataReady(
        pinCode: String?,
        shippingCity: String?,
        billingCity: String?,
        name: String?,
        maxLeadTimeHours: Int
    ) {
        arguments?.let {
            // pick cart details
            val cartDetail = it.getParcelableArrayList<CartItem.CartProducts>("EXTRA_CART_LIST")
            if (!cartDetail.isNullOrEmpty()) {
                // The repository must be a CartRepository for this cast to succeed; its cache
                // supplies the cart id used in analytics.
                val cartId = (presenter.repository as CartRepository).cache.getString("carId_analytics")
                // fire analytics event
                logFirebaseEvent(
                    AnalyticsEvent2.checkoutAddressView(
                        cartDetail,
                        pinCode,
                        cartId,
                        maxLeadTimeHours
                    )
                )
                val cartView = it
                cartView.putString("extra_pincode", pinCode)
                cartView.putString("EXTRA_SHIPPING_CITY", shippingCity)
                cartView.putString("EXTRA_SHIPPING_PINCODE", pinCode)
                cartView.putString("EXTRA_BILLING_CITY", billingCity)
                cartView.putString("firstName", name)
            }
        }
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("EVENT_STORE_DATA_TO_BUNDLE", this@AddressChoiceFragment.arguments))
    }

    /**
     * Handles the selection of a shipping choice: sends analytics and navigates with the selected options.
     *
     * @param item The selected fulfillment option.
     * @param shippingOptionsList The full list of available options provided by the Presenter.
     */
    override fun onChoiceSelected(item: SplitFulfilmentViewModel, shippingOptionsList: ArrayList<SplitFulfilmentViewModel>) {
        // Stays null unless the item has exactly one option; it becomes the headers joined with "
        // | ", for example "Standard Home Delivery | Pickup From Locker".
        var shippingSelectedHeaders: String? = null
        val options = item.options

        if (shippingOptionsList.isNotEmpty() && options != null && options.size == 1) {
            val headers = presenter.collectHeaders(shippingOptionsList)
            shippingSelectedHeaders = headers.joinToString(" | ")

            // Only the first fulfilment option of the single option is inspected; a missing store
            // or locker gives "".
            val storeId = options[0]?.fullfillmentOptions?.get(0)?.store?.storeId ?: ""
            val lockerId = options[0]?.fullfillmentOptions?.get(0)?.splitLocker?.lockerId?.toString() ?: ""

            // Analytics tracking
            sendEvent(AnalyticsEvent2.shippingChoiceSelected(
                shippingSelectedHeaders,
                "Address_Choice",
                item.header,
                storeId,
                shippingOptionsList.any { it.deliveryType == "Express Home Delivery" && !it.enabled },
                shippingOptionsList.any { it.deliveryType == "Standard Home Delivery" && !it.enabled },
                shippingOptionsList.any { it.deliveryType == "Standard Store Pickup" && !it.enabled },
                shippingOptionsList.any { it.deliveryType == "Express Store Pickup" && !it.enabled },
                shippingOptionsList.any { it.deliveryType == "Pickup From Locker" && !it.enabled },
                shippingOptionsList.any { it.orderType == "Mixed Order" && !it.enabled },
                lockerId
            ))
        }

        // When the presenter's proceed flag is set, it is consumed and reset instead of logging a
        // delivery-option change.
        if (!presenter.getCanProceed()) {
            sendEvent(AnalyticsEvent2.changeDeliveryOption(item.header, "Address_Choice"))
        } else {
            presenter.setCanProceed(false)
        }

        // Build the Bundle for navigation
        val confirmationData = Bundle(arguments)
        confirmationData.putParcelableArrayList("EXTRA_OPTIONS_LIST", item.options)
        confirmationData.putString("extra_cart_id", (presenter.repository as CartRepository).cache.getString("carId"))
        // One less than the number of options: four options give 3, and an empty list gives -1.
        confirmationData.putInt("EXTRA_OPTIONS_COUNT", shippingOptionsList.size - 1)
        confirmationData.putString("EXTRA_SHIPPING_OPTION_SELECTED", item.header)
        confirmationData.putString("EXTRA_SHIPPING_OPTION_AVAILABLE", shippingSelectedHeaders)

        // home delivery orders use the shipping address, all others the billing address
        val selectedAddress = if (item.orderType != null && item.orderType.equals("HOME_DELIVERY_ORDER", ignoreCase = false)) {
            presenter.selectedShippingAddress
        } else {
            presenter.selectedBillingAddress
        }
        if (selectedAddress != null) {
            confirmationData.putString("extra_pincode", selectedAddress.pinCode)
            confirmationData.putString("extra_city", selectedAddress.city)
            confirmationData.putString("extra_name", selectedAddress.firstName)
        }

        val itemOptions = item.options
        // More than one option sends the user to store or locker selection, with availability
        // flags and a recomputed header list. Null, zero or one option navigates straight to the
        // selected shipping option.
        if (itemOptions != null && itemOptions.size > 1) {
             if (shippingOptionsList.isNotEmpty()) {
                 confirmationData.putBoolean("EXTRA_EXP_HD_AVAILABLE", shippingOptionsList.any { it.deliveryType == "Express Home Delivery" && !it.enabled })
                 confirmationData.putBoolean("EXTRA_STD_HD_AVAILABLE", shippingOptionsList.any { it.deliveryType == "Standard Home Delivery" && !it.enabled })
                 confirmationData.putBoolean("EXTRA_EXP_PICKUP_AVAILABLE", shippingOptionsList.any { it.deliveryType == "Express Store Pickup" && !it.enabled })
                 confirmationData.putBoolean("EXTRA_STD_PICKUP_AVAILABLE", shippingOptionsList.any { it.deliveryType == "Standard Store Pickup" && !it.enabled })
                 confirmationData.putBoolean("EXTRA_PICKUP_FROM_LOCKER_AVAILABLE", shippingOptionsList.any { it.deliveryType == "Pickup From Locker" && !it.enabled })
                 confirmationData.putBoolean("EXTRA_SPLIT_AVAILABLE", shippingOptionsList.any { it.orderType == "Mixed Order" && !it.enabled })
                 confirmationData.putString("EXTRA_SHIPPING_OPTION_AVAILABLE", presenter.collectHeaders(shippingOptionsList).joinToString(" | "))
             }
             // Both events are posted in this order, and the second has no payload.
             PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("SELECT_STORE_LOCKER", confirmationData))
             PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("SELECT_NEW_STORE", null))
        } else {
            // Single option: navigate to the selected shipping option
            PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("NAVIGATE_TO_SHIPPING_SELECTED", confirmationData))
        }
    }

    override fun isHomeProceed(): Boolean {
        return homeProceed
    }
}
