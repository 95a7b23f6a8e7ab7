/*
 * Declares the contract between the bill detail screen and its presenter, which calls these view
 * methods with messages, list items, grid width and payment-status changes.
 */
package com.zalrador.evacustomer.purchaseflow.billdetail

import app.session.BaseView
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.ItemOrderSummaryViewModel

interface BillDetailContract {

    interface BillDetailView: BaseView {

        fun showMessage(msg: Int)
        fun getSpanCount(): Int
        fun displayItems(itemOrderSummaryList: ArrayList<ItemOrderSummaryViewModel>?)
        fun onPaymentStatusUpdate(paymentStatus: String?, paymentDesc: String?)

    }
}
