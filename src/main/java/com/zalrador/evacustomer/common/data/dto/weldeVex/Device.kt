package com.zalrador.evacustomer.common.data.dto.weldeVex

/**
 * Device information for Dynamic Yield context
 * 
 * @param userAgent device user agent
 * @param ip device ip address
 */
data class Device(
    val userAgent: String,
    val ip: String
)
