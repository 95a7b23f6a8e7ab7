/*
 * Asks the user to confirm a bulk removal of cart lines. On confirmation it does not delete
 * anything itself: it broadcasts the line IDs on the cart event bus. The IDs go from newInstance
 * into the fragment arguments and are read back once the view exists. They are then repackaged
 * under the same key into the posted event's bundle. The close icon and the first button only
 * dismiss the sheet.
 */
package com.zalrador.evacustomer.purchaseflow.bulkEditCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.R
import app.ui.binding.ButtonRowBinding
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that confirms removing the given cart lines.
 */
class BulkDeleteBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Null IDs are kept as they are. The list is copied into an ArrayList because Bundle
         * stores string lists only as that type.
         */
        fun newInstance(cartLineIds: List<String?>) = BulkDeleteBottomSheet().apply {
            val bundle = Bundle()
            bundle.putStringArrayList("EXTRA_CART_PRODUCT_ITEM", ArrayList(cartLineIds))
            arguments = bundle
        }
    }

    private var binding: ButtonRowBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.add_note_bottom_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ButtonRowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This may be null when no arguments were set, in which case the posted bundle carries a
        // null list.
        val data = arguments?.getStringArrayList("EXTRA_CART_PRODUCT_ITEM")
        binding?.apply {
            iconView.setOnClickListener {
                // dismissAllowingStateLoss lets the sheet close even after the host state was
                // saved, where plain dismiss would throw.
                dismissAllowingStateLoss()
            }
            firstButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            secondButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putStringArrayList("EXTRA_CART_PRODUCT_ITEM", data)
                CartEvents.getInstance().post(
                    CartEvents.Event(
                        "ACTION_BULK_DELETE", bundle
                    )
                )
                dismissAllowingStateLoss()
            }
        }


    }
}
