/*
 * Shows a bottom sheet with an image and an action button, both of which dismiss it, and the
 * action button then runs the callback passed to newInstance. onCreateView makes the binding and
 * onViewCreated wires both clicks to it. Each click is wrapped so that ClickTracer.onClickExit
 * runs even if the dismissal or the callback throws.
 */
package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.IconActionBinding
import app.res.ThemeIds
import tracing.ClickTracer

class CallbackBottomSheet  : BottomSheetDialogFragment() {
    private var binding: IconActionBinding? = null
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the sheet uses the bottom
        // sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottom_sheet_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IconActionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            image.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    // dismissAllowingStateLoss does not throw when the click comes after the
                    // fragment's state has been saved.
                    dismissAllowingStateLoss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            actionButton.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    dismissAllowingStateLoss()
                    // The callback runs after the dismissal is requested, and only when one was
                    // set.
                    callback?.invoke()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }


    companion object {
        /**
         * The callback is held by each instance; it is not kept when the sheet is recreated by
         * the system, in which case the action button only dismisses the sheet.
         */
        fun newInstance(callback: () -> Unit): CallbackBottomSheet {
            val bottomSheetFragment = CallbackBottomSheet()
            bottomSheetFragment.callback = callback
            return bottomSheetFragment
        }
    }
}
