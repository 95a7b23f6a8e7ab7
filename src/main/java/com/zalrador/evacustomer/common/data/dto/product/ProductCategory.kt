/*
 * Gson maps the categoryId, name and slug JSON keys onto these nullable fields, and @Parcelize
 * generates the Parcelable code so instances can pass through Bundles.
 */
package com.zalrador.evacustomer.common.data.dto.product

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductCategory (

	@Expose
	@SerializedName("categoryId") val categoryId : Int?,
	@Expose
	@SerializedName("name") val name : String?,
	@Expose
	@SerializedName("slug") val slug : String?
) : Parcelable
