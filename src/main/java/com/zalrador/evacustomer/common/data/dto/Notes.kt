/*
 * Holds four optional string fields, each null unless set.
 */
package com.zalrador.evacustomer.common.data.dto

data class Notes(
    var orderType: String? = null,
    var channel: String? = null,
    var locationType: String? = null,
    var version: String? = null
)
