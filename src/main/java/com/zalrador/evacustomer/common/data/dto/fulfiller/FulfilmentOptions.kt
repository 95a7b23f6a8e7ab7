/*
 * Holds the fulfilment choices that Gson maps from JSON: a sort priority that starts as a fresh
 * SortPriority(), plus nullable lists of home-delivery, collect and locker options.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfilmentOptions(
    @Expose
    @SerializedName("sortPriority") var sortPriority: SortPriority = SortPriority(),
    @Expose
    @SerializedName("homeDelivery") var homeDelivery: ArrayList<HomeDeliveryOptions>? = null,
    @Expose
    @SerializedName("collectOptions") var collectOptions: ArrayList<CollectOption>? = null,
    @Expose
    @SerializedName("lockerOptions") var lockerOptions: ArrayList<LockerOption>? = null,
    @Expose var convenienceAvailability: ConvenienceAvailability? = null,
    var fulfillmentOptionHeader: FulfillmentOptionHeader? = null
)
