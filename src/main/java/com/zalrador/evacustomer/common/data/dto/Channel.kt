package com.zalrador.evacustomer.common.data.dto

import annotations.Serializable2

/**
 * Defaults let a missing id stay null and a missing flag read as disabled.
 */
@Serializable2
data class Channel(
    val id: String? = null,
    val enabled: Boolean = false
)
