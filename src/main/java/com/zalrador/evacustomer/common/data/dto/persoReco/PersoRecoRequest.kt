/*
 * Holds optional request parameters and a nullable PersoArticles list, all defaulting to null,
 * with no Gson annotations and no parceling.
 */
package com.zalrador.evacustomer.common.data.dto.persoReco

import com.zalrador.evacustomer.common.data.dto.product.PersoArticles

data class PersoRecoRequest(
	var floorType: String? = null,
	var pinCode: Int? = null,
	var modelCode: Int? = null,
	var categoryId: Int? = null,
	var cartId: String? = null,
	var customerId: String? = null,
	var timestamp: Long? = null,
	var articles: ArrayList<PersoArticles>? = null,
)
