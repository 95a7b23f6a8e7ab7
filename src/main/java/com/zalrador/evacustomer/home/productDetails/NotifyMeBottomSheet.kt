/*
 * Collects an email address and hands it on, with the product's identifiers, as an "ACTION_NOTIFY"
 * event. newInstance puts the identifiers into the fragment arguments, and onViewCreated pre-fills
 * the email and wires the submit, cancel and clear-text controls. A valid submit copies those
 * arguments plus the typed email into a new Bundle and posts it on the bus picked by the deep link
 * type. It then posts an icon-update event on HomeAnalytics and dismisses the sheet. Cancel does
 * only these last two steps.
 */
package com.zalrador.evacustomer.home.productDetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.FormFieldBinding
import app.res.DrawableIds
import app.res.ThemeIds
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.wishlist.WishlistEventBus

class NotifyMeBottomSheet : BottomSheetDialogFragment() {

    private var binding: FormFieldBinding? = null

    companion object {
        val TAG: String = NotifyMeBottomSheet::class.java.simpleName

        /**
         * Argument keys mix lower-case and upper-case names, and the readers below use exactly the
         * same strings. isSizesVisible is stored under EXTRA_MOVE_TO_RECO. Omitted strings are
         * stored as null, which the readers turn into their defaults.
         */
        fun newInstance(
            email: String? = null,
            artId: String? = null,
            pincode: String? = null,
            modelCode: String? = null,
            productName: String? = null,
            sizeName: String? = null,
            colorHex: String? = null,
            deepLinkUriType: String? = null,
            isSizesVisible: Boolean = false
        ): NotifyMeBottomSheet {
            val fragment = NotifyMeBottomSheet()
            val args = Bundle().apply {
                putString("extra_email", email)
                putString("extra_art_id", artId)
                putString("extra_pincode", pincode)
                putString("extra_model_code", modelCode)
                putString("EXTRA_PRODUCT_NAME", productName)
                putString("EXTRA_SIZE_NAME", sizeName)
                putString("EXTRA_COLOR_HEX", colorHex)
                putString("EXTRA_DEEP_LINK_URI_TYPE", deepLinkUriType)
                putBoolean("EXTRA_MOVE_TO_RECO", isSizesVisible)
            }
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, and onCreate runs before that, so
        // the sheet picks up the bottom sheet theme.
        setStyle(STYLE_NORMAL, ThemeIds.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormFieldBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.formEditText?.setText(arguments?.getString("extra_email") ?: "")

        binding?.formButton?.setOnClickListener {
            onNotifyClick(it)
        }

        binding?.formIcon?.setOnClickListener {
            onCancelClick(it)
        }

        // Tapping the clear icon empties the field. That edit runs onTextChanged, which removes
        // the icon again through showCloseButton.
        binding?.formEditText?.let { setClearDrawableListener(it) {binding?.formEditText?.setText("")} }
        binding?.formEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showCloseButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    // A touch released over the trailing drawable area runs the action instead of moving the cursor.
    private fun setClearDrawableListener(editText: EditText, action: () -> Unit) {
        // Returning true consumes the release, so the cursor does not move; any other event
        // returns false and is handled normally. In a left-to-right layout with right at 1000 and
        // compoundPaddingEnd at 80, a release at rawX 950 clears the field and one at 900 does
        // not.
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val isRtl = editText.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                val drawableEndX = if (isRtl) editText.left else editText.right
                if (if (isRtl) event.rawX <= (drawableEndX + editText.compoundPaddingEnd) else event.rawX >= (drawableEndX - editText.compoundPaddingEnd)) {
                    action()
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    private fun showCloseButton(){
        // There is no end drawable while the field is empty; once it holds any text the clear icon
        // appears at its end.
        if(binding?.formEditText?.text == null || binding?.formEditText?.text?.length == 0)
            binding?.formEditText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0)
        else
            binding?.formEditText?.setCompoundDrawablesWithIntrinsicBounds(0, 0,DrawableIds.ic_clear,0)
    }

    /**
     * The transaction is committed with state loss allowed, and an IllegalStateException is
     * swallowed. A call after the host saved its state therefore leaves the sheet unshown instead
     * of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
    private fun notifyCartOrWishlistUpdate() {
        // A missing type counts as "p". Only "wishlist" sends the wishlist icon update; every
        // other value, "home" included, sends the cart one. Dismissal comes last, after the event
        // is posted.
        val deepLinkUriType = arguments?.getString("EXTRA_DEEP_LINK_URI_TYPE") ?: "p"
        if (deepLinkUriType == "wishlist") {
            HomeAnalytics.getInstance().setEvent(HomeAnalytics.HomeEvent("UPDATE_WISHLIST_ICON"))
        } else {
            HomeAnalytics.getInstance().setEvent(HomeAnalytics.HomeEvent("UPDATE_CART_ICON"))
        }

        dismissAllowingStateLoss()
    }

    /**
     * The tracer span opens before the work and closes in finally, so it also closes when
     * submitting throws.
     */
    private fun onNotifyClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            submitNotifyRequest(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onCancelClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onCancelRequest(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }
  private fun submitNotifyRequest(view: View) {
      val args = Bundle()
        view.let {
            // Nothing is sent for an invalid address. The sheet stays open and formIconButton
            // becomes visible until a valid submit hides it.
            if(AppUtils.isValidEmail(binding?.formEditText?.text.toString())){
                binding?.formIconButton?.visibility = View.INVISIBLE
                // Bundle.getString with a default returns "" when the key is absent or its value
                // is null. When arguments itself is null the result is null.
                val modelCodeValue = arguments?.getString("extra_model_code", "")
                val productNameValue = arguments?.getString("EXTRA_PRODUCT_NAME", "")
                val sizeNameValue = arguments?.getString("EXTRA_SIZE_NAME", "")
                val isSizesVisible = arguments?.getBoolean("EXTRA_MOVE_TO_RECO", false) ?: false

                args.putString("extra_email", binding?.formEditText?.text.toString())
                args.putString("extra_pincode", arguments?.getString("extra_pincode") ?: "")
                args.putString("extra_art_id", arguments?.getString("extra_art_id") ?: "")
                args.putString("extra_model_code", modelCodeValue)
                args.putString("EXTRA_PRODUCT_NAME", productNameValue)
                args.putString("EXTRA_SIZE_NAME", sizeNameValue)
                args.putBoolean("EXTRA_MOVE_TO_RECO", isSizesVisible)
                val deepLinkUriType = arguments?.getString("EXTRA_DEEP_LINK_URI_TYPE") ?: "p"
                // The bus event is posted before notifyCartOrWishlistUpdate dismisses the sheet.
                dispatchDeepLinkEvent(deepLinkUriType, args)
                notifyCartOrWishlistUpdate()
            }
            else {
                binding?.formIconButton?.visibility = View.VISIBLE
            }

        }
    }

    private fun onCancelRequest(view: View) {
        notifyCartOrWishlistUpdate()
    }

    private fun dispatchDeepLinkEvent(deepLinkUriType: String, args: Bundle) {
        // Only "p", "wishlist" and "home" post the event, each on its own bus, with the same
        // "ACTION_NOTIFY" name and Bundle. Any other type posts nothing here, although the sheet
        // still updates the icons and dismisses.
        when (deepLinkUriType) {
            "p" -> {
                ProductEventBus.getInstance().setEvents(
                    ProductEventBus.ProductEvents(
                        "ACTION_NOTIFY",
                        args
                    )
                )
            }
            "wishlist" -> {
                WishlistEventBus.getInstance().setEvents(
                    WishlistEventBus.WishlistEvent(
                        "ACTION_NOTIFY",
                        args
                    )
                )
            }
            "home" -> {
                HomeAnalytics.getInstance().setEvent(
                    HomeAnalytics.HomeEvent(
                        "ACTION_NOTIFY",
                        args
                    )
                )
            }
        }
    }
}
