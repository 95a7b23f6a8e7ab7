/*
 * Wraps a nullable list of fulfillment center options in a Parcelable container for passing
 * between Android components.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingOptions(
  var fullfillmentOptions:ArrayList<FulfillmentCenterViewModel>?=null
):Parcelable
