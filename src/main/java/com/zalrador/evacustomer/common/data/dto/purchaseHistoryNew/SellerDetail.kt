/*
 * Holds one seller's identity, image, policy link and contact details, each read from JSON as a
 * nullable String that defaults to null.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose only matters when gson is built to skip fields without it; every field here carries it,
 * so none is dropped.
 */
data class SellerDetail(
    @Expose
    @SerializedName("sellerId")
    var sellerId: String? = null,
    @Expose
    @SerializedName("sellerName")
    var sellerName: String? = null,
    @Expose
    @SerializedName("sellerImage")
    var sellerImage: String? = null,
    @Expose
    @SerializedName("cin")
    var cin: String? = null,
    @Expose
    @SerializedName("address")
    var address: String? = null,
    @Expose
    @SerializedName("phone")
    var phone: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("policyUrl")
    var policyUrl: String? = null,

)
