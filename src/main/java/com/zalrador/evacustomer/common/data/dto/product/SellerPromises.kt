/*
 * Pairs supplier info with the seller's list of Promise entries; both are nullable, so callers
 * must handle a missing list.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SellerPromises(
    @Expose
    @SerializedName("supplierInfo")
    val supplierInfo: SupplierInfo?,
    @Expose
    @SerializedName("promise")
    val promise: ArrayList<Promise>?
)
