/*
 * Carries the cart-selection update request: top-level order details plus a list of per-line
 * entries.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import java.util.ArrayList

/**
 * Every field except postalCode is nullable and defaults to null; postalCode defaults to 0.
 */
data class UpdateCartSelectionRequest(
    var appBuildVersion: String? = null,
    var cartLines: ArrayList<UpdateCartLines>? = null,
    var channel: String? = null,
    var catchment: UpdateCartLineCatchment? = null,
    var couponCode: String? = null,
    var postalCode: Int = 0,
) {
    /**
     * One entry per element of cartLines; quantity and modelCode default to 0 when not set.
     */
    data class UpdateCartLines(
        var isDecathlon: Boolean? = false,
        var sellerId: String? = null,
        var itemCode: String = "",
        var modelCode: Int = 0,
        var customerSelection: Boolean? = null,
        var quantity: Int = 0,
        var lineType: String? = null,
        var cartLineId: String? = null,
    )
}
