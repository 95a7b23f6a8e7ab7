/*
 * Lets the user pick a pickup store or a parcel locker in the purchase flow and passes the choice
 * on. getStoreList and getLockerList reduce the EXTRA_OPTIONS_LIST argument to at most one store
 * or locker per option, and onViewCreated fills the header texts and hands both lists to
 * ShippingStoreAdapter. Adapter callbacks come back through onStoreSelected, which fills
 * submitBundle for the confirm button's submitCartUpdate call, and onLockerSelected, which posts
 * analytics and navigation events on PurchaseFlowEventBus. showCart rebuilds the same lists from a
 * CartViewModel. The adapter is created in onAttach, so it exists before onViewCreated or showCart
 * use it.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import address.pincode.AddressSelectionFragment
import cart.presenter.CartPresenter
import cart.presenter.CartView
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.splitOrder.ShippingOptions
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitLocker
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitStore
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import databinding.SelectStoreLockerBinding
import app.res.ColorIds
import res.ResourceIds
import app.analytics.util.AppUtils
import app.analytics.util.applyColorSpan

class SelectStoreLockerFragment : BaseFragment<CartPresenter>(), CartView,
    ShippingStoreAdapter.SelectionListener {
    companion object {
        /**
         * Also passed as the second argument to AddressSelectionFragment.newInstance when the
         * change-location sheet opens.
         */
        val TAG: String = "SelectStoreLockerFragment"
    }

    lateinit var binding: SelectStoreLockerBinding
    private lateinit var adapter: ShippingStoreAdapter
    /**
     * Set in onViewCreated from extra_cart_id, or to a single space when that argument is missing.
     * It stays empty when the fragment has no arguments, and is written into submitBundle on each
     * confirm tap.
     */
    private var cartId: String = ""

    /**
     * Holds the store selection across onStoreSelected calls. A later selection overwrites the
     * same keys, and the same bundle is submitted on every confirm tap.
     */
    private val submitBundle = Bundle()

    // Picks, per shipping option, the first store of the store-pickup entries (view type 55)
    private fun getStoreList(options: ArrayList<ShippingOptions>): ArrayList<SplitStore> {
        val stores = ArrayList<SplitStore>()
        options.forEach {
            // Example: entries [type 55 with null store, type 55 with store A, type 56] yield A.
            // An option with no matching entry or null fullfillmentOptions adds nothing, so the
            // result can be shorter than options.
            val store = it.fullfillmentOptions?.filter { fullFillment -> fullFillment.viewType == 55 }
                ?.firstOrNull { fullFillment -> fullFillment.store != null }?.store
            if (store != null) {
                stores.add(store)
            }
        }
        return stores
    }

    // Picks, per shipping option, the first locker of the locker entries (view type 56)
    private fun getLockerList(options: ArrayList<ShippingOptions>): ArrayList<SplitLocker> {
        val lockers = ArrayList<SplitLocker>()
        options.forEach {
            // Same reduction as for stores, but over type 56 entries and their splitLocker.
            val locker =
                it.fullfillmentOptions?.filter { fullFillment -> fullFillment.viewType == 56 }
                    ?.firstOrNull { fullFillment -> fullFillment.splitLocker != null }?.splitLocker
            if (locker != null) {
                lockers.add(locker)
            }
        }
        return lockers
    }

    override fun showCart(cartViewModel: CartViewModel?) {
        // Only the first STORE_PICKUP_ORDER choice is read. If there is none, both lists are null
        // and the adapter receives nulls.
        val storePickup =
            cartViewModel?.pickUpChoice?.shippingChoices?.firstOrNull { it.orderType == "STORE_PICKUP_ORDER" }
        val storeList = storePickup?.options?.let { getStoreList(it) }
        val listLocker = storePickup?.options?.let { getLockerList(it) }

        // The last argument is the pickup address locationId. onViewCreated passes the
        // extra_store_id argument in this position instead.
        adapter.updateData(
            storeList,
            listLocker,
            arguments?.getString("extra_store_id"),
            arguments?.getString("EXTRA_LOCKER_ID"),
            cartViewModel?.cartDeliveryAddressOptions?.pickupAddress?.locationId
        )
        binding.tvPincode.text = cartViewModel?.postalCode
        // Confirm and the location name are shown only when stores exist, so a locker-only result
        // hides them. Example: 3 stores format the count with "3".
        if (!storeList.isNullOrEmpty()) {
            binding.tvLocationName.visibility = View.VISIBLE
            binding.btnConfirm.visibility = View.VISIBLE
            binding.tvResultsCount.text =
                getString(ResourceIds.storesCountFormat, storeList?.size.toString())
            binding.tvLocationName.text = getString(
                ResourceIds.pickupLocationFormat,
                cartViewModel?.cartDeliveryAddressOptions?.pickupAddress?.locationName
            )
        } else {
            binding.tvResultsCount.text = getString(
                ResourceIds.noStoresForPincode,
                cartViewModel?.postalCode
            )
            binding.tvLocationName.visibility = View.GONE
            binding.btnConfirm.visibility = View.GONE
        }
    }

    override fun setLoading(show: Boolean) {
        binding.loaderDelivery.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showItemCount(msg: Int?) {
        // When msg is null, the toast is shown with null text.
        Toast.makeText(context, msg?.let { getString(it) }, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built here, before onCreateView, so the lateinit adapter is ready for onViewCreated and
        // showCart.
        adapter = ShippingStoreAdapter(context, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectStoreLockerBinding.inflate(inflater)
        val bundle = Bundle()
        // Asks the host to hide its toolbar each time this view is created.
        bundle.putBoolean("toolbarVisibility", false)
        PurchaseFlowEventBus.getInstance()
            .post(PurchaseFlowEventBus.FlowEvent("update_toolbar", bundle))
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so it repeats each time the fragment becomes started again.
        presenter.subscribeToEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val storeId: String?
        val arg = arguments
        arg?.let { argB ->
            val hasStoreOptions =
                argB.getParcelableArrayList<ShippingOptions>("EXTRA_OPTIONS_LIST")
            storeId = argB.getString("extra_store_id")
            cartId = argB.getString("extra_cart_id") ?: " "
            // Everything in this block, including the recycler view's layout manager and adapter,
            // is set only when EXTRA_OPTIONS_LIST has entries.
            if (!hasStoreOptions.isNullOrEmpty()) {
                val listSplitStores = hasStoreOptions.let { getStoreList(it) }
                val listSplitLocker = hasStoreOptions.let { getLockerList(it) }
                val pincode = argB.getString("EXTRA_SHIPPING_PINCODE").orEmpty()
                val city = argB.getString("EXTRA_SHIPPING_CITY").orEmpty()
                // Starts with a space so it reads after the prefix. Example: "12345" and "Pune"
                // give " 12345 Pune". Missing values give two spaces.
                val pinCodeAndCity = " $pincode $city"

                // Stores take priority. If both lists have items, the store title and analytics
                // are used, and both lists still go to the adapter.
                if (listSplitStores.isNotEmpty()) {
                    //GA Data Capture
                    val bundle = Bundle()
                    bundle.putString("EXTRA_SCREEN_NAME", "Select_Store")
                    PurchaseFlowEventBus.getInstance()
                        .post(PurchaseFlowEventBus.FlowEvent("EVENT_ANALYTICS_SCREEN_NAME", bundle))
                    binding.tvTitle.text = getString(ResourceIds.selectStoreTitle)
                    val pickUpText = getString(ResourceIds.storePickupPrefix) + pinCodeAndCity
                    // The span covers exactly the appended suffix, from total length minus suffix
                    // length to total length. Example: a 10-char prefix and 8-char suffix give
                    // 10..18.
                    AppUtils.applyColorSpan(
                        context, null, pickUpText,
                        pickUpText.length - pinCodeAndCity.length,
                        pickUpText.length, ColorIds.highlightColor, 1
                    )
                    // Logged-in users see the STORE_NAME argument in tvPincode and get no
                    // change-location action. Guests see the pincode and can change it.
                    if (presenter.isLoggedIn) {
                        binding.changeLocation.visibility = View.GONE
                        binding.tvPincode.text =
                            argB.getString("STORE_NAME")
                    } else {
                        binding.changeLocation.visibility = View.VISIBLE
                        binding.tvPincode.text = argB.getString("EXTRA_SHIPPING_PINCODE")
                    }
                    binding.tvResultsCount.text =
                        getString(ResourceIds.storesCountFormat, listSplitStores.size.toString())
                    binding.tvLocationName.text = getString(
                        ResourceIds.pickupLocationFormat,
                        argB.getString("LOCATION_NAME")
                    )
                } else if (listSplitLocker.isNotEmpty()) {
                    //GA Data Capture
                    val bundle = Bundle()
                    bundle.putString("EXTRA_SCREEN_NAME", "Select_Locker")
                    PurchaseFlowEventBus.getInstance()
                        .post(PurchaseFlowEventBus.FlowEvent("EVENT_ANALYTICS_SCREEN_NAME", bundle))
                    binding.tvTitle.text = getString(ResourceIds.selectLockerTitle)
                    val pickUpText = getString(ResourceIds.lockerPickupPrefix) + pinCodeAndCity
                    AppUtils.applyColorSpan(
                        context, null, pickUpText,
                        pickUpText.length - pinCodeAndCity.length,
                        pickUpText.length, ColorIds.highlightColor, 1
                    )
                }
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                binding.recyclerView.adapter = adapter
                // The last argument is storeId, which holds the same extra_store_id value as the
                // third.
                adapter.updateData(
                    listSplitStores, listSplitLocker,
                    arguments?.getString("extra_store_id"),
                    arguments?.getString("EXTRA_LOCKER_ID"),
                    storeId
                )
            }
        }
        binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnConfirm.setOnClickListener {
            // cartId is added at tap time. Store keys are present only if onStoreSelected ran
            // first, because locker selection does not write to submitBundle.
            submitBundle.putString("extra_cart_id", cartId)
            presenter.submitCartUpdate(submitBundle)
        }
        binding.changeLocation.setOnClickListener {
            val locationBottomSheet = AddressSelectionFragment.newInstance(
                presenter.getAddressList(), TAG
            )
            locationBottomSheet.show(childFragmentManager, "LocationBottomSheet")
        }
    }

    override fun onStoreSelected(store: SplitStore) {
        binding.selectionLayout.visibility = View.VISIBLE
        // Reveals the selection layout and replaces the location text with the chosen store's
        // name.
        binding.tvLocationName.text = getString(ResourceIds.pickupLocationFormat, store.storeName)
        // For a logged-in user tvPincode shows the STORE_NAME argument, so the shipping pincode
        // argument is saved for submit instead.
        submitBundle.putString(
            "extra_pincode",
            if (presenter.isLoggedIn) arguments?.getString("EXTRA_SHIPPING_PINCODE")
            else binding.tvPincode.text.toString()
        )
        // Each selection overwrites the previous store id, so only the latest choice is submitted.
        submitBundle.putString("extra_store_id", store.storeId)
        submitBundle.putBoolean("FROM_STORE_LOCKER", true)
    }

    override fun onLockerSelected(lockerId: String) {
        val getArgThis = arguments
        // Whether a locker id is already in arguments decides the event. With one, only the screen
        // name and new id are posted. Without one, a copy of all arguments plus those two keys is
        // posted.
        if (getArgThis?.getString("EXTRA_LOCKER_ID") != null) {
            val lockerBundle = Bundle()
            lockerBundle.putString("EXTRA_SCREEN_NAME", "Select_Locker")
            lockerBundle.putString("EXTRA_LOCKER_ID", lockerId)
            PurchaseFlowEventBus.getInstance()
                .post(PurchaseFlowEventBus.FlowEvent("EVENT_ANALYTICS_STORE_LOCKER", lockerBundle))
        } else {
            // A copy, so the analytics keys do not end up in the fragment's own arguments.
            val optionSelectedBundle = Bundle(arguments)
            optionSelectedBundle.putString("EXTRA_SCREEN_NAME", "Select_Locker")
            optionSelectedBundle.putString("EXTRA_LOCKER_ID", lockerId)
            PurchaseFlowEventBus.getInstance()
                .post(PurchaseFlowEventBus.FlowEvent("EVENT_ANALYTICS_OPTION_SELECTED", optionSelectedBundle))
        }

        // Navigation happens only when the screen was opened with options; otherwise the selection
        // only produces the analytics event.
        if (!arguments?.getParcelableArrayList<ShippingOptions>("EXTRA_OPTIONS_LIST").isNullOrEmpty()) {
            // This must run before the put below, because it records whether a locker id existed
            // before this selection. After one selection the arguments hold an id, so later
            // selections mark the locker as changed.
            arguments?.putBoolean(
                "EXTRA_STORE_LOCKER_CHANGED", arguments?.getString("EXTRA_LOCKER_ID") != null
            )
            arguments?.putString("EXTRA_LOCKER_ID", lockerId)
            // The fragment's own arguments bundle, now mutated, is what is posted.
            PurchaseFlowEventBus.getInstance()
                .post(PurchaseFlowEventBus.FlowEvent("NAVIGATE_TO_SHIPPING_SELECTED", arguments))
        }
    }

    override fun refreshCart() {
        // A cart refresh simply leaves this screen.
        activity?.onBackPressed()
    }
}
