/*
 * Shows a bottom sheet where the user picks one of two radio options and, on confirm, publishes
 * the choice as a cart event. The two radio click handlers share a single boolean: the radioTwo
 * handler sets it to true and the radioOne handler sets it to false. Each handler also shows the
 * confirm button and swaps the highlight drawable between the left and right layouts. Confirm
 * sends an "ACTION_MODIFY_CONVENIENCE" event carrying that boolean and then closes the sheet. If
 * neither radio is checked, confirm only shows a warning snackbar.
 */
package com.zalrador.evacustomer.purchaseflow.bulkEditCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.FilterOptionsBinding
import res.R

class BulkEditConvenienceSheet : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(): BulkEditConvenienceSheet {
            return BulkEditConvenienceSheet()
        }

    }

    /**
     * Holds the last radio click, not the checked state, so it stays false until the takeaway
     * handler has run at least once.
     */
    private var takeawayAvailable = false
    /**
     * Non-null only between onCreateView and onDestroyView, so the sheet does not keep views after
     * they are destroyed.
     */
    private var binding: FilterOptionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.iconImage.setOnClickListener { onCloseClick(it) }
            binding.confirmButton.setOnClickListener { onConfirmClick(binding,view, it) }
            binding.radioTwo.setOnClickListener { onTakeawaySelected(binding,it) }
            binding.radioOne.setOnClickListener { onDeliverySelected(binding,it) }
        }

    }


    private fun onCloseClick(view: View) {
        // Allowing state loss avoids the exception a plain dismiss throws once the host state has
        // been saved.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(
        binding: FilterOptionsBinding,
        anchorView: View,
        clickView: View
    ) {
        when {
            // Either radio being checked is enough; the event carries the boolean from the last
            // handler, not which radio is checked.
            binding.radioTwo.isChecked || binding.radioOne.isChecked -> {

                val bundle = Bundle().apply {
                    putBoolean("extra_takeaway_available", takeawayAvailable)
                }
                // Published before dismissing, so subscribers get the choice even though the sheet
                // closes right after.
                CartEvents.getInstance().publish(CartEvents.Event("ACTION_MODIFY_CONVENIENCE", bundle))

                dismissAllowingStateLoss()
            }

            else -> Snackbar.make(anchorView, R.string.pdw_convenience_warning, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The takeaway choice puts the filter drawable on the left layout and the no-filter drawable
     * on the right; onDeliverySelected does the reverse.
     */
    private fun onTakeawaySelected(binding: FilterOptionsBinding, view: View) {
        binding.confirmButton.visibility = View.VISIBLE
        takeawayAvailable = true
        this.binding?.leftLayout?.background =
            ContextCompat.getDrawable(view.context, R.drawable.bc_bulk_edit_filter)
        this.binding?.rightLayout?.background =
            ContextCompat.getDrawable(view.context, R.drawable.bc_bulk_edit_no_filter)
    }

    private fun onDeliverySelected(binding: FilterOptionsBinding, view: View) {
        binding.confirmButton.visibility = View.VISIBLE
        takeawayAvailable = false
        this.binding?.leftLayout?.background =
            ContextCompat.getDrawable(view.context, R.drawable.bc_bulk_edit_no_filter)
        this.binding?.rightLayout?.background =
            ContextCompat.getDrawable(view.context, R.drawable.bc_bulk_edit_filter)
    }
}
