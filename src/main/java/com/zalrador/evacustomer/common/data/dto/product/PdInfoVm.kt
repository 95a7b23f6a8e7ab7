/*
 * Holds mrp, which defaults to 0.0, origin country, legal details and a fetched flag that starts
 * false.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class PdInfoVm(
    val mrp: Double = 0.0,
    val countryOrigin: String? = null,
    var legalDetails: ProductLegalDetails? = null,
    var isLegalFetched:Boolean=false
)
