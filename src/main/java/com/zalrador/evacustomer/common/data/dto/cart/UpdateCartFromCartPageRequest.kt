/*
 * Mutable cart-update request holding lines, coupon, catchment and delivery details; deliveryType
 * defaults to HOME_DELIVERY and postalCode to 0.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class UpdateCartFromCartPageRequest(

    var appBuildVersion: String? = null,
    var cartLines: ArrayList<UpdateCartLines>? = null,
    var channel: String? = null,
    var catchment: UpdateCartLineCatchment? = null,
    var couponCode: String? = null,
    var deliveryType: String? = "HOME_DELIVERY",
    var pickupLocationID: String? = null,
    var postalCode: Int=0

) {
    /**
     * One cart line: modelCode, quantity and unitPrice are non-null Ints that default to 0, unlike
     * the nullable fields.
     */
    data class UpdateCartLines(
        var isDecathlon: Boolean? = false,

        var sellerId: String? = null,
        var itemCode: String = "",
        var lineType: String? = null,
        var modelCode: Int = 0,
        var quantity: Int = 0,
        var unitPrice: Int = 0,
        var customerSelection: Boolean? = null
    )
}
