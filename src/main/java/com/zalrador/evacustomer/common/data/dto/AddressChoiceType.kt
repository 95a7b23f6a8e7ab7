/*
 * Carries one address-and-shipping choice entry: the address list, split shipping choices, whether
 * both addresses match, and an error message, resource id or code.
 */
package com.zalrador.evacustomer.common.data.dto

import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentViewModel

data class AddressChoiceType(
    val viewType: Int = 2,
    var addressList: ArrayList<CommonAddressViewModel>? = null,
    var shippingChoices : ArrayList<SplitFulfilmentViewModel>? = null,
    var isBothAddressSame: Boolean = true,
    var noShippingErrMsg : String? = null,
    var noShippingErrResId : Int? = null,
    var errorCode : Int = -1
)
