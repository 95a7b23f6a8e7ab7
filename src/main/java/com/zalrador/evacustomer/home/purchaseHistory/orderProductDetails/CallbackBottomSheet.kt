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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created.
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
                    dismissAllowingStateLoss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            actionButton.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    // The sheet is dismissed before the callback runs; state loss is allowed so
                    // dismissing after onSaveInstanceState does not throw.
                    dismissAllowingStateLoss()
                    callback()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }


    companion object {
        /**
         * The callback lives in the companion, so it is shared by every instance, a later
         * newInstance replaces it, and it is gone after process death, when clicking the action
         * button throws UninitializedPropertyAccessException.
         */
        private lateinit var callback: () -> Unit

        fun newInstance(callback: () -> Unit): CallbackBottomSheet {
            val bottomSheetFragment = CallbackBottomSheet()
            Companion.callback = callback
            return bottomSheetFragment
        }
    }
}
