/*
 * Describes one item line of an order part: identity, quantity, display name, image, size and unit
 * price, all nullable and mutable.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPart(
  @Expose @SerializedName("itemId")
  var itemId:String?=null,
    @Expose @SerializedName("qty")
  var qty:Int?=null,
    @Expose @SerializedName("itemName")
  var itemName:String?=null,
    @Expose @SerializedName("itemImage")
  var itemImage:String?=null,
    @Expose @SerializedName("itemSize")
  var itemSize:String?=null,
    @Expose @SerializedName("unitPrice")
  var unitPrice:Double?=null
):Parcelable
