/*
 * Serializable pair of an enabled flag, false by default, and an optional id.
 */
package com.zalrador.evacustomer.common.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Purpose(
    val enabled: Boolean = false,
    val id: String? = null
)
