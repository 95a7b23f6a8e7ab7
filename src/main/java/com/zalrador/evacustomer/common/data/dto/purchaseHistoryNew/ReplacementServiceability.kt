/*
 * Gson model of replacement, exchange and refund flags plus a nested set of serviceable options.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName

/**
 * The three flags are var, default to null and may be overwritten after parsing.
 */
data class ReplacementServiceability(@SerializedName("replacementEnabled")var replacementEnabled:Boolean? = null,
                                     @SerializedName("availableServiceableOptions")val availableServiceableOptions:AvailableServiceableOptions? = null,
                                     @SerializedName("exchangeEnabled")var exchangeEnabled:Boolean? = null,
                                     @SerializedName("refundEnabled")var refundEnabled:Boolean? = null)
