/*
 * Carries a product's delivery-service result as plain values: a status flag with an optional
 * error message, delivery, cut-off and collection times, stock, and a pin code.
 */
package com.zalrador.evacustomer.common.data.dto.product

/**
 * Every property has a default, so a blank instance can be built. Only isLoading, isPODAvailable
 * and pinCode can change afterwards, and changing them alters equals and hashCode.
 */
data class PdDeliveryServiceVm(
    val status: Boolean = false,
    val errMsg: String? = null,
    val timeForDeliveryDate:String? = null,
    val timeForDelivery: String? = null,
    val cutOffTime: String? = null,
    val cutOffTimer: String? = null,
    val collectLocationName: String? = null,
    val collectTimeForDelivery: String? = null,
    val collectTimeForDeliveryDate:String? = null,
    val isInStock: Boolean = false,
    var isLoading: Boolean = false,
    var isPODAvailable:Boolean? = false,
    var pinCode :String? = null
)
