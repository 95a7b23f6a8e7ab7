/*
 * Maps a JSON object holding a list of StandardHomeDelivery entries and a
 * mixedStandardFulfillmentOption string, both null unless set.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AvailableServiceableOptions(
	@SerializedName("standardHomeDelivery") val standardHomeDelivery: ArrayList<StandardHomeDelivery>? = null,
	@SerializedName("mixedStandardFulfillmentOption") val mixedStandardFulfillmentOption: String? = null
)
