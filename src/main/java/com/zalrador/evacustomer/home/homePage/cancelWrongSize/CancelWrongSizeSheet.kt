/*
 * Shows a card in a bottom sheet: tapping the image only closes the sheet, while tapping the buy
 * button closes it and then runs the callback passed to create. The callback is kept in the
 * companion object rather than in the instance, so a sheet rebuilt after a configuration change
 * can still run it; onDestroy clears it otherwise.
 */
package com.zalrador.evacustomer.home.homePage.cancelWrongSize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.res.ThemeIds

import app.ui.binding.ItemCardBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CancelWrongSizeSheet : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom-sheet theme applies to it.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    private var binding: ItemCardBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            image.setOnClickListener {

                dismissAllowingStateLoss()
            }
            btnBuy.setOnClickListener {

                dismissAllowingStateLoss()
                // The callback is read when the button is tapped, so it is whichever one create
                // stored last.
                callback?.invoke()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is kept across a configuration change so the recreated sheet can still run
        // it.
        if (activity?.isChangingConfigurations != true) {
            callback = null
        }
    }

    companion object {
        /**
         * Shared by every instance, so each call to create replaces the callback of any earlier
         * sheet.
         */
        private var callback: (() -> Unit)? = null

        fun create(callback: () -> Unit): CancelWrongSizeSheet {
            return CancelWrongSizeSheet().also {
                Companion.callback = callback
            }
        }
    }
}
