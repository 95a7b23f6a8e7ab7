/*
 * Shows a bottom sheet that either just closes or asks the cart to change its convenience option.
 * newInstance stores the take-away flag in the fragment arguments, and onViewCreated reads it back
 * and wires three views. The logo and primary button only dismiss. The secondary button posts an
 * ACTION_MODIFY_CONVENIENCE event carrying the flag on CartEventBus, then dismisses. Each click
 * runs between ClickTracer enter and exit calls.
 */
package com.zalrador.evacustomer.purchaseflow.bulkeditv2cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonPanelBinding2
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.ThemeIds
import tracing.ClickTracer

class ConvenienceBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView and null outside that span, so every access
     * uses a safe call.
     */
    private var binding: ButtonPanelBinding2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, ThemeIds.BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding: ButtonPanelBinding2 = ButtonPanelBinding2.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone so the fragment stops holding the destroyed
        // views.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key give false. The key must match the one written in
        // newInstance.
        var isTakeAway = arguments?.getBoolean("extra_takeaway_available") ?: false
        binding?.run {

            logo.setOnClickListener(::cancelClick)
            primaryButton.setOnClickListener(::closeClick)
            secondaryButton.setOnClickListener { view -> modifyClick(isTakeAway, view) }
        }
    }

    private fun cancelClick(view: View) {
        ClickTracer.onClickEnter(view)
        // The exit call sits in finally so it pairs with the enter call even if dismissing throws.
        try {
            dismissAllowingStateLoss()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun closeClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            dismissAllowingStateLoss()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun modifyClick(takeAwayAvailable: Boolean, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            val args = Bundle()
            args.putBoolean("extra_takeaway_available", takeAwayAvailable)
            // Copies the flag into a new Bundle under the same key it was read from.
            CartEventBus.getInstance().post(CartEventBus.Event("ACTION_MODIFY_CONVENIENCE", args))
            dismissAllowingStateLoss()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    companion object {
        fun newInstance(isTakeAwayAvailable: Boolean): ConvenienceBottomSheet {
            val args = Bundle()
            args.putBoolean("extra_takeaway_available", isTakeAwayAvailable)
            return ConvenienceBottomSheet().apply {
                arguments = args
            }
        }
    }
}
