package com.zalrador.evacustomer.purchaseflow.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.util.AppUtils
import app.cart.ui.CartAdapter
import app.cart.ui.CartHeaderModel
import app.cart.ui.SizeBottomSheet
import app.cart.ui.VoucherAdapter
import app.imaging.ImageLoader
import app.ui.binding.AmiSellerSummaryBinding
import app.ui.binding.CartFragmentBinding
import cartscreen.CartActionListener
import com.zalrador.evacustomer.BaseFragment
import common.StringIds
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowView

/**
 * The cart, first screen of the purchase flow. The presenter loads and changes the cart; the
 * sheets opened from the list (quantity, remove, offers) post their result on the cart bus,
 * which the presenter listens to.
 */
class CartFragment : BaseFragment<CartPresenter>(), CartContract.CartView, CartActionListener {

    private var binding: CartFragmentBinding? = null
    private var adapter: CartAdapter? = null
    private var voucherAdapter: VoucherAdapter? = null
    private var cartViewModel: CartViewModel? = null
    private var addresses: List<CommonAddressViewModel>? = null
    private var defaultPincode: String? = null
    private var wishlistModelCodes: ArrayList<String> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.subscribeToCartEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        adapter = CartAdapter(context, ImageLoader.with(context), this, false, presenter.getSelectedStoreName())
        // The voucher card follows the cart's lines.
        voucherAdapter = VoucherAdapter(context, null, 0.0, 0.0, "", this)
        binding?.cartList?.layoutManager = LinearLayoutManager(context)
        binding?.cartList?.adapter = ConcatAdapter(adapter, voucherAdapter)
        // Checkout opens the flow's address step with the cart's summary, which its shipping
        // choices are priced against, and its lines (with them the step hands on the pincode).
        binding?.cartCheckout?.setOnClickListener {
            val summary = cartViewModel?.cartList?.firstOrNull { it.viewType == 64 }?.orderSummary
            PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_CART_CHECKOUT",
                Bundle().apply { putParcelable("extra_cart_view_details", summary); putParcelableArrayList("EXTRA_CART_LIST", presenter.getCartItems()) }))
        }
        arguments?.let { handleArguments(it) }
        presenter.loadAppSettings()
        presenter.loadCart(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun handleArguments(arguments: Bundle) {
        // The cart is opened without extras (HomeActivity, the Scan & Go cart); no key is read.
    }

    override fun showAppSettings(response: GenericAppSettingResponse) {
        // The settings are applied by the presenter; nothing on this screen shows them.
    }

    override fun showDeliverySettings(response: GenericAppSettingResponse) {
        // As showAppSettings.
    }

    override fun showAddresses(addressList: List<CommonAddressViewModel>?) {
        addresses = addressList
    }

    override fun setDefaultPincode(defaultPincode: String) {
        this.defaultPincode = defaultPincode
    }

    override fun postPinCodeResponse(success: Boolean, invalid: Boolean, source: String) {
        if (!success && invalid) {
            showToastRes(res.R.string.invalid_pincode)
        }
    }

    override fun showCart(cartViewModel: CartViewModel) {
        val binding = binding ?: return
        binding.cartError.visibility = View.GONE
        binding.cartEmpty.visibility = View.GONE
        binding.cartList.visibility = View.VISIBLE
        binding.cartCheckout.visibility = View.VISIBLE
        val products = cartViewModel.cartList?.flatMap { it.cartLines ?: emptyList() } ?: emptyList()
        val header = CartHeaderModel(
            selectedItemDelivery = cartViewModel.customerSelectedCountDelivery,
            totalItemDelivery = cartViewModel.totalDeliveryItemCount,
            isAllOutOfStockDelivery = cartViewModel.isAllItemsOutOfStockForDelivery,
            isGroupSelectedDelivery = cartViewModel.groupSelectionDelivery == true,
            selectedItemTakeAway = cartViewModel.customerSelectedCountTakeAway,
            totalItemTakeAway = cartViewModel.totalTakeawayItemCount,
            isGroupSelectedTakeAway = cartViewModel.groupSelectionTakeaway == true,
            selectedDeliveryType = cartViewModel.deliveryType,
            fulfillerErrors = cartViewModel.fulfillerErrors,
            cartDeliveryAddressOptions = cartViewModel.cartDeliveryAddressOptions,
            estimatedDeliveryInfo = cartViewModel.estimatedDeliveryInfo,
            products = products,
            itemCartDataHomeDelivery = cartViewModel.itemCartDataHomeDelivery,
            itemCartDataTakeAway = cartViewModel.itemCartDataTakeAway
        )
        adapter?.setCartData(header, !cartViewModel.isAllItemsOutOfStockForDelivery)
        this.cartViewModel = cartViewModel
        val summary = cartViewModel.cartList?.firstOrNull { it.viewType == 64 }?.orderSummary
        presenter.setCartItemsAndSummary(ArrayList(products), summary)
        summary?.let { showSummary(it) }
        voucherAdapter?.updateVoucher(cartViewModel.couponCode, cartViewModel.empCartDiscount,
            cartViewModel.empAvailableBalance, cartViewModel.empVoucherExpiryDate ?: "")
    }

    // The amounts of the cart mapper's summary row, on the order summary's card above the checkout button.
    private fun showSummary(summary: CartItem.OrderSummary) {
        val card = AmiSellerSummaryBinding.bind(binding?.root?.findViewById(res.R.id.cart_summary) ?: return)
        card.root.visibility = View.VISIBLE
        // Always open here, so neither its toggle nor the seller's total (the order summary step's) shows.
        card.txvOrderSummaryToggle.visibility = View.GONE
        card.txvSellerTotal.visibility = View.GONE
        card.lytOrderSummary.visibility = View.VISIBLE
        card.txvTotalProductIncGst.text = AppUtils.formatRupees(summary.priceInGST)
        card.txvVoucher.visibility = if (summary.voucherAmount > 0) View.VISIBLE else View.GONE
        card.txvVoucherLabel.visibility = card.txvVoucher.visibility
        card.txvVoucher.text = getString(res.R.string.deduction_amount, AppUtils.formatRupees(summary.voucherAmount))
        card.txvEstimatedShipping.text = if (summary.estimatedShippingCost > 0) AppUtils.formatRupees(summary.estimatedShippingCost) else getString(res.R.string.free_shipping)
        card.txvTotalAmount.text = AppUtils.formatRupees(summary.totalIncludingShipping)
    }

    override fun showEmptyState() {
        val binding = binding ?: return
        binding.root.findViewById<View>(res.R.id.cart_summary)?.visibility = View.GONE
        binding.cartList.visibility = View.GONE
        binding.cartCheckout.visibility = View.GONE
        binding.cartError.visibility = View.GONE
        binding.cartEmpty.visibility = View.VISIBLE
    }

    override fun showError(msg: Int?, btnMsg: Int, errorCode: String?) {
        val binding = binding ?: return
        // The presenter reports a cart with no lines as an error with one of the empty-cart codes.
        if (errorCode == StringIds.emptyCartCode.toString() || errorCode == StringIds.inStoreEmptyCartCode.toString()) return showEmptyState()
        binding.root.findViewById<View>(res.R.id.cart_summary)?.visibility = View.GONE
        binding.cartList.visibility = View.GONE
        binding.cartCheckout.visibility = View.GONE
        binding.cartEmpty.visibility = View.GONE
        binding.cartError.visibility = View.VISIBLE
        // The title, then the message; the button (its word in the layout) retries.
        binding.cartErrorMessage.text = getString(msg ?: res.R.string.error_default) + "\n" + getString(btnMsg)
        binding.cartErrorButton.setOnClickListener { refreshCart() }
    }

    override fun resetState() {
        val binding = binding ?: return
        binding.cartError.visibility = View.GONE
        binding.cartEmpty.visibility = View.GONE
        binding.cartList.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding?.cartShimmer?.visibility = View.VISIBLE
        binding?.cartShimmer?.startShimmer()
    }

    override fun hideLoading() {
        binding?.cartShimmer?.stopShimmer()
        binding?.cartShimmer?.visibility = View.GONE
    }

    override fun showProgress(show: Boolean) = setLoadingVisible(show)

    override fun hideProgress() = showProgress(false)

    override fun clearCart() {
        adapter?.submitList(emptyList())
    }

    override fun removeModels(modelIDList: ArrayList<String>) {
        val adapter = adapter ?: return
        adapter.submitList(adapter.currentList.filter { it.modelCode !in modelIDList })
    }

    override fun removeItemAt(position: Int) {
        val adapter = adapter ?: return
        adapter.submitList(adapter.currentList.filterIndexed { index, _ -> index != position })
    }

    override fun removeRecoLoader(remove: Boolean) {
        // The cart list holds no recommendation loader row.
    }

    override fun getSelectedModelIds(): ArrayList<String> {
        val selected = adapter?.currentList?.filter { it.customerSelection == true }?.mapNotNull { it.modelCode }
        return ArrayList(selected ?: emptyList())
    }

    override fun navigateWithArgs(bundle: Bundle) {
        // The purchase flow moves on through its bus; this screen has no navigation of its own.
    }

    override fun openProductDetail(bundle: Bundle) {
        // As navigateWithArgs.
    }

    override fun refreshCart() {
        presenter.loadCart(false)
    }

    override fun onPaymentCancel() {
        showProgress(false)
        refreshCart()
    }

    override fun updateWishlist(modelCodes: ArrayList<String>) {
        wishlistModelCodes = modelCodes
    }

    override fun getWishlistModelCodes(): ArrayList<String> = wishlistModelCodes

    override fun onMovedToWishlist(price: Int) {
        showProgress(false)
        showToastRes(res.R.string.added_to_wishlist)
    }

    override fun onAddressPincodeSaved(storeId: String) {
        refreshCart()
    }

    // No location picker, pincode entry or address form is in the tree; the cart opens none.
    override fun openLocationPicker() = Unit

    override fun openPincodeEntry() = Unit

    override fun openAddAddress() = Unit

    override fun openAddressList() {
        presenter.loadSavedAddresses()
    }

    override fun showCartNotice(notice: GenericAppSettingResponse) {
        // As showAppSettings: the cart page has no notice strip.
    }

    override fun showItemRemoved() {
        showToastRes(res.R.string.item_removed)
    }

    override fun refreshCartCount() {
        // The home screen redraws its cart badge on this event.
        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
    }

    override fun onLocationPincodeSelected(args: Bundle?) {
        // The presenter reloads the cart for the new pincode; nothing on this screen shows it.
    }

    override fun updateLocation() {
        // As onLocationPincodeSelected.
    }

    override fun onBagAdded(args: Bundle?) {
        refreshCart()
    }

    override fun notifyFromSizeSheet(args: Bundle) {
        // The size sheet (showBrandSizeSheet) reports a picked size as ACTION_SELECTED_SIZE, not here.
    }

    override fun showBrandSizeSheet(cartProduct: CartItem.CartProducts, brandSize: String) {
        SizeBottomSheet.newInstance(cartProduct, brandSize, "Cart").show(childFragmentManager, "SizeBottomSheet")
    }

    override fun showAlreadyInCart(isAlreadyExits: Boolean) {
        if (isAlreadyExits) showToastRes(res.R.string.already_in_cart)
    }

    override fun updateCartArticle(
        size: CartItem.CartOtherArticleInfo,
        cartLineId: String,
        lineType: String,
        quantity: Int,
        isBrandSeller: Boolean,
        sellerId: String
    ) {
        presenter.changeCartLineArticle(size, lineType, cartLineId, quantity, isBrandSeller, sellerId)
    }

    // CartActionListener: the list's taps

    override fun onProductClick(modelCode: String, analytics: Analytics?) {
        val bundle = Bundle()
        bundle.putString("extra_model_code", modelCode)
        bundle.putParcelable("EXTRA_ST_ANALYTICS", analytics)
        openProductDetail(bundle)
    }

    override fun onProductSelectionChanged(product: CartItem.CartProducts) {
        presenter.updateCartSelection(product, product.customerSelection == true, product.lineType.orEmpty())
    }

    override fun onQuantityClick(product: CartItem.CartProducts, quantity: Int) {
        CartQuantityDialog.newInstance(product, "Cart").show(childFragmentManager, "CartQuantityDialog")
    }

    override fun onSizeClick(product: CartItem.CartProducts) {
        showBrandSizeSheet(product, "")
    }

    override fun onOffersClick(product: CartItem.CartProducts) {
        CartProductSheet.newInstance(product).show(childFragmentManager, "CartProductSheet")
    }

    override fun onLineItemAction(product: CartItem.CartProducts?, isAllProducts: Boolean, lineType: String, isSingleItem: Boolean) {
        CartItemBottomSheet.newInstance(product, isAllProducts, lineType, presenter.isSessionActive, isSingleItem, "Cart")
            .show(childFragmentManager, "CartRemoveBottomSheet")
    }

    override fun onGroupSelectionChanged(isChecked: Boolean, lineType: String?, message: String?) {
        if (message != null) {
            showToastMessage(message)
        } else if (lineType != null) {
            // The tap reports the state before it, so the group is set to the opposite.
            presenter.updateCartSelection(null, !isChecked, lineType)
        }
    }

    override fun onFulfillmentTypeSelected(deliveryType: String) {
        presenter.onDeliveryTypeSelected(deliveryType)
        refreshCart()
    }

    override fun onChangePickupStore(product: CartItem.CartProducts, storeId: String?, storeName: String?) {
        // The store choice (SELECT_STORE_LOCKER) opens from the checkout's pickup choice, which holds
        // the stores for the address chosen there: the link starts the checkout as its button does.
        binding?.cartCheckout?.performClick()
    }

    override fun onSelectAddressClick() {
        presenter.loadSavedAddresses()
    }

    override fun onCaptionClick() {
        presenter.loadSavedAddresses()
    }

    // The voucher list (VoucherListFragment) reads the employee discount, balance and expiry.
    override fun applyVoucher(voucherCode: String?, discountAmount: Double, maxDiscount: Double, empVoucherExpiryDate: String) {
        val bundle = Bundle()
        bundle.putDouble("extra_employment_discount", discountAmount)
        bundle.putDouble("extra_employee_available_balance", maxDiscount)
        bundle.putString("empVoucherExpiryDate", empVoucherExpiryDate)
        (activity as? PurchaseFlowView)?.showVoucherDetails(bundle)
    }

    // With a voucher applied the card opens the same list, where another can be chosen.
    override fun openVoucherDetails() {
        val model = cartViewModel ?: return
        applyVoucher(model.couponCode, model.empCartDiscount, model.empAvailableBalance, model.empVoucherExpiryDate ?: "")
    }

    companion object
}
