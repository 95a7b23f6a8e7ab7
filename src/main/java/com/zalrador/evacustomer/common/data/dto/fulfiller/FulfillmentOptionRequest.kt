/*
 * Describes a fulfillment option query by catchment location, item ids, items and postal code,
 * each nullable and named for Gson, with postalCode private to this class.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfillmentOptionRequest(

  @Expose
  @SerializedName("catchmentLocation")
  val catchmentLocation : CatchmentLocation?,
  @Expose
  @SerializedName("itemIds")
  val itemIds : ArrayList<String>?,
  @Expose
  @SerializedName("items")
  val items : ArrayList<Item>?,
  @Expose
  @SerializedName("postalCode")
  private val postalCode : String?
)
