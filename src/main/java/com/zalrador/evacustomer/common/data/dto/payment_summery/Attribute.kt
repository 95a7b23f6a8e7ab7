/*
 * Holds one attribute's name and its value forms, all nullable strings.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class Attribute(
    val attributeIndianValue: String?,
    val attributeName: String?,
    val attributeSAPValue: String?,
    val attributeValue: String?
)
