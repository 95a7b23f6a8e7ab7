/*
 * An id plus an enabled flag, readable by kotlinx serialization.
 */
package com.zalrador.evacustomer.common.data.dto

import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to a null id and disabled.
 */
@Serializable
data class Channel(
    val id: String? = null,
    val enabled: Boolean = false
)
