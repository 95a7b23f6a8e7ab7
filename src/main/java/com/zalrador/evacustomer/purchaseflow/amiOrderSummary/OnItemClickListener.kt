/*
 * Callbacks a cart list sends for item clicks, back navigation and payment clicks.
 */
package com.zalrador.evacustomer.purchaseflow.amiOrderSummary

import com.zalrador.evacustomer.common.data.dto.payment_summery.CartItem
import com.zalrador.evacustomer.common.data.dto.payment_summery.TopCartData

interface OnItemClickListener {
    fun onCartItemClick(model: CartItem)
    fun navigateBack()
    fun onPaymentClick(topCartData: TopCartData)
}
