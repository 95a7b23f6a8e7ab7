/*
 * Carries an address type and id, both nullable and with no default values.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class UpdateAddressCartRequest(

    val addressType: String?,
    val id: String?
)
