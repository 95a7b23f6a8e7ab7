/*
 * Gson model that groups the home delivery, collect and locker options, each nullable and left
 * null when its JSON key is absent.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConvenienceAvailability(
    @Expose
    @SerializedName("homeDelivery")
    var homeDelivery: HomeDeliveryOptions? = null,
    @Expose
    @SerializedName("collectOptions")
    var collectOptions: CollectOption? = null,
    @Expose
    @SerializedName("lockerOptions")
    var lockerOptions: LockerOption? = null
)
