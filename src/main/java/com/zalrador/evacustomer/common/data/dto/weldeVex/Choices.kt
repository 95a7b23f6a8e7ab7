/*
 * Gson-mapped record of id, name, type and decisionId, plus lists of Variations and group strings.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

/**
 * Both lists start empty when JSON omits them, while scalar fields start null.
 */
data class Choices(
	@SerializedName("id") var id: Int? = null,
	@SerializedName("name") var name: String? = null,
	@SerializedName("type") var type: String? = null,
	@SerializedName("variations") var variations: ArrayList<Variations> = arrayListOf(),
	@SerializedName("groups") var groups: ArrayList<String> = arrayListOf(),
	@SerializedName("decisionId") var decisionId: String? = null
)
