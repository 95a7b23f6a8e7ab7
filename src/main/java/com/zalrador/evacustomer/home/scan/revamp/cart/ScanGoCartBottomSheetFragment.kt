/*
 * Shows the scan-and-go cart as a bottom sheet and routes presenter results and adapter callbacks
 * to views and child sheets. onAttach starts the presenter and loads the cart, onCreateView
 * inflates the binding and refreshes the cart when online, and onViewCreated builds the list
 * adapter. The presenter then calls showCart, which fills the list, total and item count and wires
 * the checkout tap that opens PurchaseFlowActivity. Adapter events come back through CartCallbacks
 * and open remove, quantity or size sheets on the child fragment manager. The binding and adapter
 * fields are shared by all of these steps, and every view access goes through safe calls, so calls
 * made before they exist do nothing.
 */
package com.zalrador.evacustomer.home.scan.revamp.cart

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.adapter.CartCallbacks
import app.cart.adapter.ProductSectionAdapter
import app.imaging.ImageLoader
import app.res.ResourceIds2
import app.res.ThemeIds
import app.resources2.BottomSheetIds
import app.cart.ui.SizeBottomSheet
import app.ui.binding.ResultListBinding
import app.analytics.util.ViewUtils
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartProducts
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import com.zalrador.evacustomer.purchaseflow.cart.CartItemBottomSheet
import com.zalrador.evacustomer.purchaseflow.cart.CartQuantityDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tracing.ClickTracer

class ScanGoCartBottomSheetFragment internal constructor() : BaseBottomSheetFragment<CartPresenter>(),
    CartCallbacks, CartScanView {
    companion object

    /**
     * Set in onCreateView; it stays null before that, so the view updates below are skipped until
     * then.
     */
    private var binding: ResultListBinding? = null
    private var adapter: ProductSectionAdapter? = null




    /**
     * Passes this fragment as the adapter's callbacks, so row events return here. It reads
     * binding, so it must run after onCreateView.
     */
    private fun setupRecyclerView() {
        val c = requireContext()
        val requestManager = ImageLoader.with(requireContext())
        adapter = ProductSectionAdapter(c, this, requestManager)
        val listBinding = binding
        val recyclerView = listBinding?.itemList
        if (recyclerView != null) {
            recyclerView.setLayoutManager(LinearLayoutManager(c))
        }
        val adapterBinding = binding
        val cartRecyclerView = adapterBinding?.itemList
        if (cartRecyclerView != null) {
            cartRecyclerView.setAdapter(adapter)
        }

    }

    override fun onProductClicked(cartProduct: CartProducts?) {

        return

    }

    override fun onProductUnselected(cartProduct: CartProducts) {

        return

    }



    override fun showRemoveSheet(
        cartProduct: CartProducts?,
        isAllProducts: Boolean,
        lineType: String,
        isSingleItem: Boolean
    ) {
        // Carries the presenter's login state and the "Scan_Cart_BottomSheet" source tag. Showing
        // it on childFragmentManager ties its lifetime to this fragment.
        CartItemBottomSheet.newInstance(cartProduct, isAllProducts, lineType, presenter.isLoggedIn, isSingleItem, "Scan_Cart_BottomSheet")
            .show(childFragmentManager, "CartRemoveBottomSheet")
    }




    fun openPurchaseFlow() {
        val intent = PurchaseFlowActivity.newIntent(getContext())
        // The result comes back to this fragment's onActivityResult under request code 18.
        startActivityForResult(intent, 18)
        return
    }
    override fun showProductUnavailable(cartProduct: CartProducts, brandSize: String?) {
        SizeBottomSheet.newInstance(cartProduct, brandSize, "Scan_Cart_BottomSheet")
            .show(getChildFragmentManager(), "CartCheckoutSizeBottomSheet")
    }


    fun loadCartIfSignedIn() {
        // The network check is the only gate. When online, the success animation is shown before
        // the refresh starts; when offline, the call is routed to showError with the shared error
        // resources.
        if (isNetworkAvailable()) {
            setButtonEnabled(true)
            presenter.refreshCart()
        } else {
            showError(ResourceIds2.errorMessage, ResourceIds2.errorButtonText, null)
        }
    }

    fun bindArguments(
        modelCode: String?,
        eanCode: String?,
        extraStoreId: String?
    ) {
        return
    }

    override fun setProgressVisible(show: Boolean) {
        val currentBinding = binding
        val spinner = currentBinding?.spinnerAnimation
        spinner?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    override fun showQuantitySheet(
        cartProduct: CartProducts,
        quantity: Int
    ) {
        // The dialog opens only when the product is in stock and availableQuantity is above zero.
        // For example, an in-stock product with 0 available opens nothing.
        val canEditQuantity = if (!cartProduct.isStockAvailable) false else cartProduct.availableQuantity > 0
        if (canEditQuantity) {
            CartQuantityDialog.newInstance(cartProduct, "Scan_Cart_BottomSheet")
                .show(getChildFragmentManager(), "QuantityBottom")

        }
    }

    /**
     * Shows or hides successAnimation. When it is hidden, loadingLayout is revealed through
     * ViewUtils instead.
     */
    override fun setButtonEnabled(show: Boolean) {
        val currentBinding = binding
        val animationView = currentBinding?.successAnimation
        animationView?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            ViewUtils.revealViews(this, binding?.loadingLayout)
        }

    }

    override fun onCartLineUpdated(cartProduct: CartProducts?) {
        // A null product or a null cartLineId stops the update, so only lines with an id reach the
        // presenter.
        if (cartProduct != null) {
            val cartLineId = cartProduct.cartLineId
            if (cartLineId != null) {
                presenter.updateCartLine(cartLineId, cartProduct)
            }
        }
    }

    override fun showError(msg: Int?, btnMsg: Int, errorCode: String?) {
    }




    /**
     * If this runs before onViewCreated, adapter is still null and the list data is not updated.
     * notifyDataSetChanged redraws every row.
     */
    override fun showCart(cartViewModel: CartViewModel) {
        binding?.itemList?.visibility = View.VISIBLE
        adapter?.afterPropSet(cartViewModel.scanGoProductList);
        adapter?.notifyDataSetChanged()
        binding?.subtitleText?.text = cartViewModel.scanGoTotalAmount.toString()
        // For example, a totalTakeawayItemCount of 3 shows "3 Items".
        binding?.captionText?.text = "${cartViewModel.totalTakeawayItemCount} Items"
        // Checkout becomes tappable only after a cart has been shown.
        binding?.loadingLayout?.setOnClickListener(this::onCheckoutClick)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the presenter and requests the cart before any view exists.
        setRetainPresenter(true)
        presenter.start()
        presenter.loadCart()


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is DialogFragment.STYLE_NORMAL, combined with the bottom-sheet theme.
        setStyle(0, ThemeIds.bottomSheetDialog)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = ResultListBinding.inflate(inflater)

        val arguments = getArguments()
        val modelCode = arguments?.getString("extra_model_code")
        val eanCode =
            arguments?.getString("extra_ean_code")
        val storeId = arguments?.getString("extra_store_id")
        // When no store id argument is given, presenter.memberName is passed in its place.
        bindArguments(modelCode, eanCode, storeId ?: presenter.memberName)
        loadCartIfSignedIn()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        // The unchecked cast throws if the dialog or the sheet view is missing.
        val bottomSheet =
            dialog?.findViewById<View>(BottomSheetIds.bottomSheet) as FrameLayout
        val displayMetrics: DisplayMetrics = requireActivity().getResources().getDisplayMetrics()
        var behavior = BottomSheetBehavior.from(bottomSheet)
        // Using the screen height as the peek height, for example 2400 px on a 2400 px screen,
        // makes the sheet open at its full height instead of partly collapsed.
        behavior?.peekHeight = displayMetrics.heightPixels
        // Runs again on every start, in addition to the call made in onAttach.
        presenter.start()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

    }

    private fun onCheckoutClick(view: View) {
        ClickTracer.enterClick(view)
        // The finally block makes exitClick run even when the handler throws, so each enterClick
        // is paired with an exit.
        try {
            handleCheckoutClick(view)
        } finally {
            ClickTracer.exitClick()
        }
    }

    private fun handleCheckoutClick(view: View) {
        openPurchaseFlow()
    }

}
