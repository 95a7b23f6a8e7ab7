/*
 * Lists cart products from the fragment arguments, keeping only those whose boolean flag is true,
 * and lets the user select them through the adapter. The selection lives in a companion-level list
 * shared by every instance and cleared on attach. The title text acts as the action button: it is
 * enabled only while that list is non-empty, and tapping it opens a bottom sheet seeded from the
 * first selected item. The presenter calls back into showModifyCartDialog and modifyLineType.
 * These build either a delete request from the adapter's selected line ids or a list that flips
 * each selected line between "DELIVERY" and "TAKEAWAY", then hand it to the presenter.
 */
package com.zalrador.evacustomer.purchaseflow.bulkeditv2cart

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import jalnevik.BulkEditCartPresenter
import jalnevik.BulkEditCartView
import app.bulkedit.BulkEditCartAdapter
import app.bulkedit.BulkEditCartAdapter2
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemList
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import app.ui.binding.ActionRowBinding
import app.ui.binding.LottieListBinding4
import res.R

class BulkEditV2CartFragment : BaseFragment<BulkEditCartPresenter>(), BulkEditCartView, BulkEditCartAdapter2.SelectionListener {

    companion object {
        // Items currently selected in the list, shared across instances
        private var selectedCartItems: MutableList<CartItem.CartProducts> = mutableListOf()

        /**
         * Returns the live mutable list rather than a copy, so every reader sees the same shared
         * selection.
         */
        fun getSelectedCartItems() = selectedCartItems
    }

    private var binding: LottieListBinding4? = null
    /**
     * Holds the filtered copy once onViewCreated has run; stays null if the arguments have no
     * list.
     */
    private var cartItems: ArrayList<CartItem.CartProducts>? = null
    private var adapter: BulkEditCartAdapter? = null
    /**
     * Set to this fragment in onAttach and passed to the adapter so selection changes come back
     * here.
     */
    private var listener: BulkEditCartAdapter2.SelectionListener? = null

    /**
     * Derives the button state from the shared list alone. For example, one selected item gives
     * alpha 1.0 and enabled, while zero gives alpha 0.5 and disabled.
     */
    private val updateActionButtons: () -> Unit = {
        val selectedItems = getSelectedCartItems()
        if (selectedItems.size > 0) {
            binding?.titleText?.alpha = 1.0f
            binding?.titleText?.isEnabled = true
        } else {
            binding?.titleText?.alpha = 0.5f
            binding?.titleText?.isEnabled = false
        }
    }

    private fun getCartItems() = arguments?.getParcelableArrayList<CartItem.CartProducts>("EXTRA_CART_LIST")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is started and observing cart actions before any view exists.
        presenter.start()
        presenter.observeCartActions()
        // The list is static, so clearing it here stops a previous instance's selection from
        // carrying over.
        selectedCartItems.clear()
        listener = this@BulkEditV2CartFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(AnalyticsEvent.screenViewEvent("Bulk_Edit_Cart"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val bundle = Bundle()
        bundle.putBoolean("toolbarVisibility", false)
        // Asks the host to hide its toolbar before this screen's views are inflated.
        PurchaseFlowEventBus.getInstance().publish(PurchaseFlowEventBus.FlowEvent("update_toolbar", bundle))
        binding = LottieListBinding4.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Published on every resume, so the toolbar stays hidden when the user returns to this
        // screen.
        PurchaseFlowEventBus.getInstance().publish(PurchaseFlowEventBus.FlowEvent("HIDE_FORCEFULLY_TOOLBAR", null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cartItems = this.getCartItems()
        // A null list stays null here, and the adapter is then never created.
        cartItems = cartItems?.filterTo(ArrayList()) { it.isDecathlon }

        binding?.badgeImage?.setOnClickListener(::handleBackClick)
        // The let block returns Unit, so the error toast appears only when binding or priceText is
        // null.
        binding?.priceText?.let { priceText ->
            priceText.setOnClickListener(::handleClearClick)
        } ?: showToastMessage(getString(R.string.database_error))

        binding?.titleText?.setOnClickListener(::handleConvenienceClick)
        // A listener that does nothing still makes the footer clickable, so taps on it go no
        // further.
        binding?.footerLayout?.setOnClickListener(::handleNoopClick)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding?.let {
            it.recyclerView.visibility = View.VISIBLE
            it.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.isNestedScrollingEnabled = false

            // Left null when there are no cart items, so the RecyclerView then gets no adapter.
            adapter = cartItems?.let { list ->
                BulkEditCartAdapter(requireContext(), it.recyclerView, listener, list)
            }
            it.recyclerView.adapter = adapter
        }
    }

    private fun handleBackClick(view: View) {
        onBackClick(view)
    }

    private fun handleClearClick(view: View) {
        onClearClick(view)
    }

    private fun handleConvenienceClick(view: View) {
        onConvenienceClick(view)
    }

    private fun handleNoopClick(view: View) {
        onNoopClick(view)
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun onClearClick(view: View) {
        adapter?.resetLists()
        // The button state is recomputed from the shared list right after the adapter resets.
        updateActionButtons()
    }

    private fun onConvenienceClick(view: View) {
        // Only the first selected item is checked: a first item of "DELIVERY" gives true, and
        // "TAKEAWAY" gives false.
        if (selectedCartItems.size > 0) {
            val option = selectedCartItems[0].lineType != "TAKEAWAY"
            val bottomSheet = ConvenienceBottomSheet.newInstance(option)
            bottomSheet.show(childFragmentManager, "BulkEditV2CartFragment")
        }
    }

    private fun onNoopClick(view: View) {
    }

    /**
     * The count argument is ignored; the state comes from the shared list.
     */
    override fun onSelectionCountChanged(selectedItemCount: Int) {
        updateActionButtons()
    }

    override fun showLoader(isLoaderShown: Boolean) {
        binding?.lottieView?.visibility = if (isLoaderShown) View.VISIBLE else View.GONE
    }

    /**
     * Both payloads are computed when the dialog opens and captured by the confirm lambda, so
     * selection changes made afterwards are not sent. The delete ids come from the adapter, while
     * the toggle list comes from the companion selection.
     */
    override fun showModifyCartDialog(isDeleteCall: Boolean,lineType:String?) {
        val context = context ?: return
        val binding = ActionRowBinding.inflate(LayoutInflater.from(context))

        val selectedItems = adapter?.getSelectedItems()
        val updatedCartLineId = selectedItems?.map { it.cartLineId }
        // Any line type other than "DELIVERY", including null, is mapped to "DELIVERY".
        val draggedArray = selectedCartItems.map {
            ModifyCartItemList(
                cartLineId = it.cartLineId,
                modifyTo = if (it.lineType == "DELIVERY") "TAKEAWAY" else "DELIVERY"
            )
        }

        var customValue = 0
        // For example, selected quantities of 2 and 3 give 5 in the delete message.
        selectedItems?.forEach { customValue += it.quantity }

        binding.titleText.text = if (isDeleteCall) {
            getString(R.string.pdw_add_to_cart_dialog_text, customValue)
        } else {
            getString(R.string.pdw_move_to_cart_dialog_text)
        }

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        // A transparent window background leaves the inflated layout's own background as the only
        // one visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.leadingIcon.setOnClickListener { handleDismissDialogClick(dialog, it) }

        binding.actionButton.setOnClickListener { handleConfirmMoveClick(isDeleteCall,updatedCartLineId, draggedArray, dialog, it) }

        dialog.show()
    }

    private fun handleDismissDialogClick(dialog: AlertDialog, view: View) {
        onDismissDialogClick(dialog, view)
    }

    private fun handleConfirmMoveClick(isDeleteCall: Boolean,updatedCartLineId: List<String?>?,draggedArray:List<ModifyCartItemList>, dialog: AlertDialog,view: View) {
        onConfirmMoveClick(isDeleteCall,updatedCartLineId,draggedArray, dialog, view)
    }

    private fun onDismissDialogClick(dialog: AlertDialog, view: View) {
        if (dialog.isShowing) dialog.dismiss()
    }

    private fun onConfirmMoveClick(isDeleteCall: Boolean,updatedCartLineId: List<String?>?,draggedArray:List<ModifyCartItemList>, dialog: AlertDialog,view: View) {
        if (isDeleteCall){
            // A null id list sends no request, but the dialog is still dismissed below.
            updatedCartLineId?.run {
                val request = ModifyCartItemRequest(this)
                presenter.modifyCartItems(request)
            }
        }else{
            presenter.modifyCartItemIds(draggedArray)
        }

        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * Uses the same flip mapping as the dialog, but reads the selection at call time and sends it
     * without asking for confirmation.
     */
    override fun modifyLineType() {
        val draggedArray = selectedCartItems.map {
            ModifyCartItemList(
                cartLineId = it.cartLineId,
                modifyTo = if (it.lineType == "DELIVERY") "TAKEAWAY" else "DELIVERY"
            )
        }
        presenter.modifyCartItemIds(draggedArray)
    }
}
