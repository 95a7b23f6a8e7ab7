/*
 * Holds the data for updating one cart line: an UpdateCartLine plus the channel, build version,
 * delivery, pickup and catchment details that go with it.
 */
package com.zalrador.evacustomer.common.data.dto.cart

/**
 * Every field has a default, so an empty instance can be built and then filled through its var
 * setters; postalCode defaults to 0, not null.
 */
data class UpdateCartItemRequest(
    var cartLine: UpdateCartLine? = null,
    var channel: String? = null,
    var appBuildVersion: String? = null,
    var deliveryType: String? = null,
    var pickupLocationID: String? = null,
    var catchment: UpdateCartLineCatchment? = null,
    var postalCode: Int = 0,

    )
