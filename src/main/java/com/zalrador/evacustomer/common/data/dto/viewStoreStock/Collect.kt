/*
 * Describes one place where an item can be collected, as Gson fills it from the JSON keys named in
 * each SerializedName. Each entry carries where the place is, how long delivery takes, the order
 * cutoff, opening hours, coordinates and stock.
 */
package com.zalrador.evacustomer.common.data.dto.viewStoreStock

import com.google.gson.annotations.SerializedName

/**
 * Every field but storeStockAvailable is nullable, so a missing key leaves null. Times and dates
 * stay strings for callers to parse. Gson can build this class without running its constructor, so
 * an absent storeStockAvailable may come out false.
 */
data class Collect(
        @SerializedName("location_id")
        val locationId: String?,
        @SerializedName("sap_carrier_id")
        val sapCarrierId: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("time_for_delivery_hours")
        val timeForDeliveryHours: Int?,
        @SerializedName("time_for_delivery")
        val timeForDelivery: String?,
        @SerializedName("time_for_delivery_date")
        val timeForDeliveryDate: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("location_phone")
        val locationPhone: String?,
        @SerializedName("fulfiller")
        val fulfiller: String?,
        @SerializedName("location_type")
        val locationType: String?,
        @SerializedName("cutoffTime")
        val cutoffTime: String?,
        @SerializedName("cutoffTimeCountdown")
        val cutoffTimeCountdown: String?,
        @SerializedName("zonedCutoffTime")
        val zonedCutoffTime: String?,
        @SerializedName("orderType")
        val orderType: String?,
        @SerializedName("availableStoreStock")
        val availableStoreStock: Int?,
        @SerializedName("storeOpeningTime")
        val storeOpeningTime: String?,
        @SerializedName("storeClosingTime")
        val storeClosingTime: String?,
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?,
        @SerializedName("storeStockAvailable")
        val storeStockAvailable: Boolean
)
