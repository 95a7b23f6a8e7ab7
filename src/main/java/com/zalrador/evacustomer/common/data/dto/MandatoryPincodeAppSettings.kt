/*
 * Wraps a single string setting value, with no serialization annotations.
 */
package com.zalrador.evacustomer.common.data.dto

data class MandatoryPincodeAppSettings (

    val value: String
)
