/*
 * A bottom sheet that asks the user to confirm a return cancellation. newInstance stores the order
 * line and presenter in lateinit companion fields, which all instances share. Confirming closes
 * the sheet. If both fields are set, it then asks the presenter to cancel the return, passing the
 * newPartId of the line's return item. Tapping the icon or the title only closes the sheet.
 */
package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.ThemeIds
import app.ui.binding.ImageTextsBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import orderproduct.OrderProductPresenter
import tracing.ClickTracer

class ReturnConfirmSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; onViewCreated reads it through a null check.
     */
    private var binding: ImageTextsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.bottom_sheet_style)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val x = ImageTextsBinding.inflate(inflater, container, false)
        binding = x
        return x.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
           binding?.let{
               binding ->
               // Each click is reported to the tracer around its handler
               binding.icon.setOnClickListener { v: View? ->
                   ClickTracer.onClickEnter(v)
                   try {
                       onDismissClicked(v)
                   } finally {
                       ClickTracer.onClickExit()
                   }
               }

               binding.subtitleText.setOnClickListener { v: View? ->
                   ClickTracer.onClickEnter(v)
                   try {
                       onConfirmClicked(v)
                   } finally {
                       ClickTracer.onClickExit()
                   }
               }
                 binding.titleText.setOnClickListener { v: View? ->
                     ClickTracer.onClickEnter(v)
                     try {
                         onCloseClicked(v)
                     } finally {
                         ClickTracer.onClickExit()
                     }
                 }
           }

    }

    private fun onDismissClicked(view: View?) {
        dismissAllowingStateLoss()
    }  private fun onCloseClicked(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View?) {
        dismissAllowingStateLoss()
        // The lateinit fields stay unset if the system recreates the sheet without newInstance,
        // for example after the process is restored. Reading them then would throw, so the call is
        // skipped and the sheet just closes.
        if (!hasLineAndPresenter()) return
       // returnItem may be null. In that case null, not a part id, is passed to
       // requestReturnCancellation.
       val request = orderLineItem.returnItem
        presenter.requestReturnCancellation(request?.newPartId)

    }


    companion object {
        /**
         * Once set, these fields are never cleared. They keep the values from the latest
         * newInstance call.
         */
        private lateinit var orderLineItem: PhOrderLineViewModelNew
        private lateinit var presenter: OrderProductPresenter

        /**
         * The property references are resolved inside the companion, where the lateinit fields are
         * declared, so isInitialized can be checked on them.
         */
        private fun hasLineAndPresenter(): Boolean =
            ::orderLineItem.isInitialized && ::presenter.isInitialized

        /**
         * Each call replaces the line and presenter for every instance, including a sheet that is
         * already showing.
         */
        fun newInstance(
            presenter: OrderProductPresenter,
            orderLineItem: PhOrderLineViewModelNew
        ): ReturnConfirmSheet {
            val frag = ReturnConfirmSheet()
            Companion.orderLineItem = orderLineItem
            Companion.presenter = presenter
            return frag
        }
    }
}
