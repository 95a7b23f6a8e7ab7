/*
 * Models the fulfillment options reply: status, error details, expiry, options, per-item stock and
 * zone details.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfillmentOptionResponse(
  @Expose
  @SerializedName("status")
  var status: Boolean = false,
  @Expose
  @SerializedName("errorDetails")
  var errorDetails: ErrorDetails? = null,
  @Expose
  @SerializedName("expireAt")
  var expireAt: String? = null,
  @Expose
  @SerializedName("fulfilmentOptions")
  var fulfilmentOptions: FulfilmentOptions? = null,
  @Expose
  @SerializedName("itemsStockPicture")
  var itemsStockPicture: ArrayList<ItemsStockPicture>? = null,
  @Expose
  @SerializedName("zoneDetails")
  var zoneDetails: ZoneDetails? = null,
  private var locationIdForHome: String? = null,
  private var locationTypeForHome: String? = null,
)
