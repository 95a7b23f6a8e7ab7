/*
 * Shows a full-height bottom sheet with the cart amount, a footer message and a policy button, and
 * closes it after ten seconds or on most taps. newInstance stores the amount, the cart flag, the
 * policy address and the page type in the arguments. onViewCreated fills the views, wires the
 * click handlers and creates the countdown. onStart expands the sheet and starts the countdown, so
 * the countdown must already exist by then. onDestroy cancels it.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.util.AppUtils
import app.analytics.util.CountdownTimer
import res.StringIds
import app.resources2.BottomSheetIds
import app.res.ThemeIds
import app.ui.binding.ItemPanelBinding
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.TimeUnit

class CheckoutInfoSheet: BottomSheetDialogFragment(),View.OnClickListener {

    companion object {
        /**
         * pageType decides how the policy opens: "web" opens it in a browser tab and "page" opens
         * it as an in-app page. Any other value makes the button do nothing.
         */
        fun newInstance(cartPrice:String,fromCart:Boolean, policyUrl:String?, pageType:String?): CheckoutInfoSheet {
            val bottomSheet = CheckoutInfoSheet()
            val bundle = Bundle().apply {
                putString("extra_policy_url", policyUrl)
                putString("EXTRA_PAGE_TYPE", pageType)
                putString("extra_cart_amt", cartPrice)
                putBoolean("extra_is_from_cart", fromCart)
            }

            return bottomSheet.apply { arguments = bundle }
        }
    }

    private var timer: CountdownTimer? = null

    private var binding: ItemPanelBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemPanelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.BottomSheetDialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        arguments?.let {
            binding?.includedItem?.subheading?.text = it.getString("extra_cart_amt")
            // The footer text depends only on the cart flag; when the flag is absent, getBoolean
            // returns false and the default footer is shown.
            binding?.includedItem?.footer?.text = if(it.getBoolean("extra_is_from_cart"))getString(StringIds.fromCartFooter) else getString(StringIds.defaultFooter)
        }
        // The guard skips taps that arrive after the fragment has left its context or is being
        // removed, since the handler needs a context and the arguments.
        binding?.actionButton?.setOnClickListener{ _ ->
            if (context == null || isRemoving || isDetached) return@setOnClickListener
                    val pageType = arguments?.getString("EXTRA_PAGE_TYPE")
                    val policyUrl = arguments?.getString("extra_policy_url")

        // Open the policy either in a browser tab or as an in-app page
                    if (!pageType.isNullOrBlank()) {
                        if (pageType == "web") {
                            AppUtils.openInCustomTab(context, policyUrl)
                            dismiss()
                        } else if (pageType == "page") {
                            val bundle = Bundle().apply {
                                putString("slug", policyUrl)
                                putString("EXTRA_PAGE_TYPE", pageType)
                                putBoolean("header", false)
                                putBoolean("EXTRA_NO_BOTTOM_NAV_BAR", true)
                            }
                            PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent(event = "NAVIGATE_TO_SOLVOVAN", data = bundle))
                            dismiss()
                        }
                    }

        }
        // The close icon, the footer and the container all share onClick, so tapping any of them
        // dismisses the sheet.
        binding?.iconView?.setOnClickListener(this)
        binding?.includedItem?.footer?.setOnClickListener(this)
        binding?.includedItem?.container?.setOnClickListener(this)

        // After 10 seconds the sheet dismisses itself with state loss allowed, so the timer can
        // fire even after state has been saved.
        timer = object : CountdownTimer(duration = 10, timeUnit = TimeUnit.SECONDS){
            override fun onTick(l: Long) {}

            override fun onFinish() {
                dismissAllowingStateLoss()
            }

        }
    }

    private fun startTimer(){
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        binding = null

    }

    override fun onStart() {
        super.onStart()
        // The cast fails if the dialog has no bottom-sheet frame, so this needs the material
        // bottom-sheet layout that setStyle sets up.
        val bottomSheet = dialog?.findViewById<FrameLayout>(BottomSheetIds.BottomSheet) as FrameLayout

        // Use the full display height for the sheet
        val displayMetrics = requireActivity().resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Using the screen height as the peek height makes the sheet open fully expanded instead
        // of half open.
        bottomSheetBehavior.peekHeight = screenHeight
        // The countdown starts here, not in onViewCreated, so the ten seconds count from when the
        // sheet becomes visible.
        startTimer()
    }

    override fun onClick(v: View?) {
        dismissAllowingStateLoss()
    }

}
