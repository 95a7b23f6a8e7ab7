/*
 * Pairs an optional client id with an optional seller name, both defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto

data class SellerDetails (
    var clientId: String? = null,
    var sellerName: String?= null

)
