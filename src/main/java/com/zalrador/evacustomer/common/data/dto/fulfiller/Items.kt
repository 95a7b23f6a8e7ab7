/*
 * Holds one item's id, name, requested quantity and available quantity, as mapped from JSON by
 * Gson.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so code outside the class cannot read them, and Gson reaches them
 * through the annotated fields.
 */
data class Items(
    @field:SerializedName("availableQuantity")
    @Expose
    private val availableQuantity: Int? = null,

    @field:SerializedName("itemId")
    @Expose
    private val itemId: String? = null,

    @field:SerializedName("itemName")
    @Expose
    private val itemName: String? = null,

    @field:SerializedName("requestedQuantity")
    @Expose
    private val requestedQuantity: Int? = null
)
