package com.zalrador.evacustomer.common.data.dto.weldeVex

/**
 * Context information for Dynamic Yield requests
 * 
 * @param page page context
 * @param device device information including IP and user agent
 */
data class ContextPage(
    val page: Page? = null,
    val device: Device? = null,
    val channel: String? = "ANDROID"
)
