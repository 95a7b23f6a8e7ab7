/*
 * Lists the offers applied to one cart product in a bottom sheet. newInstance puts the product
 * into the arguments as a parcelable. onViewCreated reads it back, fills an OfferAdapter with its
 * offersAppliedList, attaches the adapter to the list, and makes the icon dismiss the sheet.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.ui.OfferAdapter
import app.ui.binding.RecyclerListBinding3
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.ThemeIds
import tracing.ClickTracer

class CartProductSheet : BottomSheetDialogFragment() {
    private var binding:RecyclerListBinding3? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, ThemeIds.BottomSheet)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerListBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments no adapter is set, and the list stays empty.
        arguments?.run {
            // The key must match the one in newInstance. With no product or no applied offers, the
            // adapter is still attached but gets no offers.
            val product = getParcelable<CartItem.CartProducts>("EXTRA_CART_PRODUCT_ITEM")
            val adapter = OfferAdapter()
            product?.offersAppliedList?.run {
                adapter.setOffers(this)
            }
            binding?.list?.run {
                this.adapter = adapter
            }
            binding?.list?.adapter
        }
        binding?.icon?.run {
            setOnClickListener(::closeClick)
        }
    }

    private fun closeClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            // Lets the sheet close even after its state has been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    companion object {



        fun newInstance(products: CartItem.CartProducts): CartProductSheet {
            val args = Bundle()
            args.putParcelable("EXTRA_CART_PRODUCT_ITEM", products)
            return CartProductSheet().apply {
                arguments = args
            }
        }
    }
}
