/*
 * Response read through Gson with status, message, estimated delivery and a shipping-fee flag.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from JSON
 * keep false or null.
 */
data class ReplacementServiceResponse(@SerializedName("status")val status:Boolean? = false,
                                      @SerializedName("message")val message:String? = null,
                                      @SerializedName("estimatedDelivery")val estimatedDelivery:String? = null,
                                      @SerializedName("shippingFeeExceedingOrginal")val shippingFeeExceedingOrginal:Boolean? = false)
