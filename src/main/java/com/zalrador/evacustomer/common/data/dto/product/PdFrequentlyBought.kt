/*
 * Holds heading texts, a total price, ComboModelCards and model id strings; every field is
 * nullable and defaults to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

import java.util.ArrayList

data class PdFrequentlyBought(
    var mainHeading: String? = null,
    var title: String? = null,
    var subTitle: String? = null,

    var totalPrice: Double? = null,
    var comboModelCards: ArrayList<ComboModelCards>? = null,
    var modelIds: ArrayList<String>? = null
    )
