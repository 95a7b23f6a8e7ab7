/*
 * Carries a single required dy string for a session.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

data class Session(
    val dy: String
)
