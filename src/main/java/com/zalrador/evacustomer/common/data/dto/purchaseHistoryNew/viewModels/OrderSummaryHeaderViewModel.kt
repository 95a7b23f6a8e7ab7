/*
 * Mutable display values for an order summary header, including a QR code as an Android Bitmap;
 * all properties default, allowing no-argument construction.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.graphics.Bitmap

data class OrderSummaryHeaderViewModel (
    var paymentStatus: String? = null,
    var qrCode: Bitmap? = null,
    var dateTime: String? = null,
    var orderId: String? = null,
    var takeawayItemCount: Int = 0,
    var storeName: String? = null,
    var paymentDesc: String? = null,
    var showRetry: Boolean = false
)
