package com.zalrador.evacustomer.common.data.dto

import annotations.Serializable2

/**
 * Both fields have defaults, so a missing value yields disabled with no id.
 */
@Serializable2
data class Purpose(
    val enabled: Boolean = false,
    val id: String? = null
)
