/*
 * Gson decodes a model's legal details: a numeric modelId plus lists of manufacturer and importer
 * records, each left null when its key is absent.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductLegalDetails (

	@Expose
	@SerializedName("modelId") val modelId : Int?,
	@Expose
	@SerializedName("manufacturers") val manufacturers : ArrayList<ManufacturerDetails>?,
	@Expose
	@SerializedName("importers") val importers : ArrayList<ImporterDetails>?
)
