/*
 * Serializable holder of optional purpose and channel lists, null when absent.
 */
package com.zalrador.evacustomer.common.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Consents(
    val purposes: List<Purpose>? = null,
    val channels: List<Channel>? = null
)
