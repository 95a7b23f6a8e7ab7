package com.zalrador.evacustomer.home.refundMode

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The refund screen's UPI details sheet, as RefundModeFragment opens it: the chosen refund mode,
 * its index and the order part id go in its arguments under the bank account sheet's keys.
 */
class AddUpiDetailsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val tag = "AddUpiDetails"
        private const val SELECTED_REFUND_MODE = "selected_refund_mode"
        private const val SELECTED_REFUND_MODE_INDEX = "selected_refund_mode_index"
        private const val EXTRA_ORDER_PART_ID = "EXTRA_ORDER_PART_ID"

        fun newInstance(
            selectedRefundMode: String,
            selectedRefundModeIndex: Int,
            orderPartId: String?
        ): AddUpiDetailsBottomSheet {
            val args = Bundle()
            args.putString(SELECTED_REFUND_MODE, selectedRefundMode)
            args.putInt(SELECTED_REFUND_MODE_INDEX, selectedRefundModeIndex)
            args.putString(EXTRA_ORDER_PART_ID, orderPartId)
            return AddUpiDetailsBottomSheet().apply {
                arguments = args
            }
        }
    }
}
