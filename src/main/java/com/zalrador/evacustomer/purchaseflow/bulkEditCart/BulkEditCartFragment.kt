/*
 * Hosts a bulk edit screen for cart lines. The passed cart list is narrowed by a per-item flag and
 * shown in a selectable list. The current selection drives a delete sheet, another bottom sheet
 * and a select-all or select-none popup. The adapter is created in onAttach and reports back
 * through onSelectionChanged and onDeliveryTypeChanged. The fragment turns the adapter's selected
 * items into cart line IDs and hands them to the presenter as ModifyCartItemRequest objects. The
 * presenter can call back into showConfirmDialog, whose action button submits the same kind of
 * request.
 */
package com.zalrador.evacustomer.purchaseflow.bulkEditCart

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.BulkEditCartPresenter
import app.cart.BulkEditCartView
import app.imaging.ImageLoader
import app.res.R
import app.ui.binding.ActionRowBinding
import app.ui.binding.ProductSectionBinding
import app.ui.binding.RadioGroupCardBinding
import analytics2.EventFactory
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus

class BulkEditCartFragment : BaseFragment<BulkEditCartPresenter>(), BulkEditCartView, BulkEditCartAdapter.OnSelectionChangedListener {

    /**
     * This is created in onAttach, so it exists before onViewCreated attaches it to the list and
     * before the popup listeners use it.
     */
    private lateinit var adapter: BulkEditCartAdapter
    /**
     * This stays null when the arguments carry no list; in that case the view shows an error toast
     * and no list listeners are set.
     */
    private var cartItems: ArrayList<CartItem.CartProducts>? = null
    private var binding: ProductSectionBinding? = null
    private var popupWindow: PopupWindow? = null
    /**
     * The popup and its binding live for one view lifetime: they are built in initPopup and
     * dropped in onDestroyView.
     */
    private var popupBinding: RadioGroupCardBinding? = null


    companion object

    // Number of cart items with view type 2
    private fun selectableItemCount(): Int {
        // This counts the list currently held and returns 0 while cartItems is null. For example,
        // three items of which two have that type give 2.
        return cartItems?.filter { it.viewType == 2 }?.size ?: 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is started and subscribed to cart actions before any view exists, so its
        // callbacks guard on context or binding being present.
        presenter.start()
        presenter.observeCartActions()
        adapter = BulkEditCartAdapter(context, ImageLoader.with(context), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(EventFactory.createEvent("Bulk_Edit_Cart"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Asks the host flow to hide its toolbar each time the view is built; onResume later posts
        // a second, forced hide.
        val bundle = Bundle()
        bundle.putBoolean("toolbarVisibility", false)
        PurchaseFlowEventBus.getInstance().post(
            PurchaseFlowEventBus.FlowEvent(
                "update_toolbar", bundle
            )
        )
        binding = ProductSectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the popup before its binding is dropped, so no popup window stays open after
        // its anchor view is destroyed.
        popupWindow?.dismiss()
        popupWindow = null
        binding = null
        popupBinding = null

    }

    override fun onResume() {
        super.onResume()
        PurchaseFlowEventBus.getInstance().post(
            PurchaseFlowEventBus.FlowEvent(
                "HIDE_FORCEFULLY_TOOLBAR", null
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val createdAdapterItem = arguments?.getParcelableArrayList<CartItem.CartProducts>("EXTRA_CART_LIST")
        // Copies only the items matching the predicate into a new list. An empty result still
        // takes the let branch; only a missing argument reaches the toast.
        cartItems = createdAdapterItem?.filterTo(arrayListOf()) { it.isDecathlon }
        cartItems?.let {
            // This is captured once here, so the select-all check below compares against the count
            // at view creation.
            val count = selectableItemCount()
            // This must run before the badge listener is used, since that listener reads
            // popupBinding and popupWindow.
            initPopup()
            binding?.itemList?.layoutManager = LinearLayoutManager(context)
            binding?.itemList?.adapter = adapter
            adapter.setItems(it, 0)
            binding?.titleText?.setOnClickListener {
                // Opening the sheet needs at least one selected item; otherwise a warning snackbar
                // is shown.
                if (adapter.selectedItems.size > 0) {
                    BulkEditConvenienceSheet.newInstance().show(childFragmentManager, "BulkEditCartFragment")
                } else {
                    showSnackbarRes(R.string.bulkedit_mmp_enter_warning_subtext)
                }
            }

            binding?.emptyLayout?.setOnClickListener {
                // Maps the selected items to their cart line IDs, which may include nulls, and
                // hands them to the delete sheet.
                val list = adapter.selectedItems.map { it.cartLineId }
                if (list.isNotEmpty()) {
                    BulkDeleteBottomSheet.newInstance(list).show(childFragmentManager, "BulkDeleteBottomSheet")
                } else {
                    showSnackbarRes(R.string.bulkedit_mmpenter_error_text)
                }
            }
            binding?.badgeIcon?.setOnClickListener {
                // Syncs the radios with the selection before showing the popup. With count 3,
                // three selected checks the first radio, none checks the second, and 1 or 2 clears
                // both. Changing isChecked fires the listeners set in initPopup, which also select
                // or clear everything through the adapter.
                if (adapter.selectedCount == count) {
                    popupBinding?.firstRadioButton?.isChecked = true
                } else if (adapter.selectedCount == 0) {
                    popupBinding?.secondRadioButton?.isChecked = true
                } else {
                    popupBinding?.firstRadioButton?.isChecked = false
                    popupBinding?.secondRadioButton?.isChecked = false
                }
                popupWindow?.showAsDropDown(it)
            }

        } ?: run {
            showToastMessage(getString(R.string.bulkedit_smart_cart_error_text))
        }
        binding?.arrowIcon?.setOnClickListener {
            goBack()
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun onSelectionChanged(selectedItemCount: Int) {
        // The action area is visible only while something is selected.
        binding?.contentLayout?.visibility = if (selectedItemCount > 0) View.VISIBLE else View.GONE
    }

    override fun onDeliveryTypeChanged(isTakeAwaySelected: Boolean) {
        // The flag maps to a single string that is sent both inside the request and as the
        // presenter's second argument.
        val deliveryType = if (isTakeAwaySelected) "TAKEAWAY" else "DELIVERY"
        presenter.submitCartModificationWithError(ModifyCartItemRequest(adapter.selectedItems.map { it.cartLineId }, deliveryType), deliveryType)
    }

    /**
     * Builds a non-cancelable dialog, so only the close icon or the action button ends it. The
     * line IDs are read when the dialog is built, and the action submits that snapshot. A delete
     * uses a plain request; otherwise lineType goes into the request and into the presenter call.
     */
    override fun showConfirmDialog(isDeleteCall: Boolean, lineType: String?) {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            val dialogBinding = ActionRowBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            builder.setView(dialogBinding.root)
            builder.setCancelable(false)
            val dialog = builder.create()
            // The transparent window background lets the inflated layout's own shape show.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val selectedItems = adapter.selectedItems
            val list = selectedItems.map { it.cartLineId }
            var quantity = 0
            // This sums quantities, not lines: two lines with quantities 2 and 3 give 5 in the
            // remove title.
            selectedItems.forEach { itemq -> quantity += itemq.quantity }
            dialogBinding.titleText.text = if (isDeleteCall) {
                getString(R.string.bulk_edit_mmp_action_remove, quantity)
            } else {
                getString(R.string.bulk_edit_mmp_action_safe_moved)
            }
            dialogBinding.leadingIcon.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            dialogBinding.actionButton.setOnClickListener {
                if (isDeleteCall) {
                    presenter.submitCartModification(ModifyCartItemRequest(list))
                } else {
                    presenter.submitCartModificationWithError(ModifyCartItemRequest(list, lineType), lineType)
                }
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            dialog.show()

        }
    }

    /**
     * Does nothing without a context, which leaves popupWindow null so a badge click shows
     * nothing. Otherwise the two radios are kept mutually exclusive by hand. Checking one unchecks
     * the other, restyles both, and selects or clears all items through the adapter.
     */
    private fun initPopup() {
        context?.let {
            val layoutInflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            popupBinding = RadioGroupCardBinding.inflate(layoutInflater)
            // The final true makes the popup focusable.
            popupWindow = PopupWindow(
                popupBinding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

            popupBinding?.firstRadioButton?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    popupBinding?.secondRadioButton?.isChecked = false
                    popupBinding?.firstRadioButton?.setBackgroundColor(ContextCompat.getColor(it, R.color.app_background))
                    popupBinding?.firstRadioButton?.typeface = Typeface.DEFAULT_BOLD
                    adapter.setAllSelected(true, cartItems)
                } else {
                    popupBinding?.firstRadioButton?.setBackgroundColor(Color.WHITE)
                    popupBinding?.firstRadioButton?.typeface = Typeface.DEFAULT
                }
            }
            popupBinding?.secondRadioButton?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    popupBinding?.firstRadioButton?.isChecked = false
                    popupBinding?.secondRadioButton?.setBackgroundColor(ContextCompat.getColor(it, R.color.app_background))
                    popupBinding?.secondRadioButton?.typeface = Typeface.DEFAULT_BOLD
                    adapter.setAllSelected(false, cartItems)
                } else {
                    popupBinding?.secondRadioButton?.setBackgroundColor(Color.WHITE)
                    popupBinding?.secondRadioButton?.typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
