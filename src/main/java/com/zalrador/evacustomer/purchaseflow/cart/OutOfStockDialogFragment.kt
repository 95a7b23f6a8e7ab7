/*
 * Shows an out-of-stock message in a dialog and reports when it is shown and closed on the
 * purchase-flow event bus. newInstance packs the message, cart count and product list into
 * arguments. onViewCreated posts the shown event and fills the label, and the action button posts
 * the closed event and dismisses. Both events repeat the count and list from arguments, and no
 * event is posted without arguments.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.res.ResourceIds2
import app.ui.binding.ActionButtonBinding
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import tracing.ClickTracer

class OutOfStockDialogFragment : DialogFragment() {

    // Click handling is wrapped by the tracer's enter/exit calls
    private fun onCloseClick(view: View?) {
        ClickTracer.onClickEnter(view)
        try {
            closeAndDismiss(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun closeAndDismiss(view: View?) {
        trackPopupEvent(false)
        // Dismissing while allowing state loss lets the close succeed even after the host has
        // saved its state.
        dismissAllowingStateLoss()
    }

    private fun trackPopupEvent(isShown: Boolean) {
        arguments?.let {
            val bundle = Bundle().apply {
                putString(
                    "EXTRA_EVENT_ACTION", if (isShown) {
                        "OOS Popup Shown"
                    } else {
                        "OOS Popup Closed"
                    }
                )
                // A missing count is sent as 0.
                putInt("EXTRA_EVENT_LABEL", it.getInt("EXTRA_CART_COUNT", 0))
                putParcelableArrayList("EXTRA_CART_LIST", it.getParcelableArrayList("EXTRA_CART_LIST"))
            }
            PurchaseFlowEventBus.getInstance()
                .post(PurchaseFlowEventBus.FlowEvent("EVENT_OOS_POPUP_SHOWN_HIDDEN", bundle))
        }
    }

    private var binding: ActionButtonBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActionButtonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val attributes = dialog?.window?.attributes
        // Stretches the dialog to full width each time it resumes, with height fitting its
        // content.
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes as WindowManager.LayoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackPopupEvent(true)
        binding?.label?.apply {
            // Falls back to the out_of_stock string when no message was passed.
            text = arguments?.getString("error_message") ?: getString(ResourceIds2.out_of_stock)
        }
        binding?.actionButton?.setOnClickListener(::onCloseClick)
    }

    companion object {
        fun newInstance(errorMessage: String, cartCount: Int, carts: ArrayList<CartItem.CartProducts>) =
            OutOfStockDialogFragment().apply {
            arguments = Bundle().apply {
                putString("error_message", errorMessage)
                putInt("EXTRA_CART_COUNT", cartCount)
                putParcelableArrayList("EXTRA_CART_LIST", carts)
            }
        }
    }
}
