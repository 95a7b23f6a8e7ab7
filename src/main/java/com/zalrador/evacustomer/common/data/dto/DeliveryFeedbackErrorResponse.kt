/*
 * Error body for delivery feedback: an optional message plus optional detail strings.
 */
package com.zalrador.evacustomer.common.data.dto

data class DeliveryFeedbackErrorResponse (

    val details: List<String>? = null,

    val message: String? = null
)
