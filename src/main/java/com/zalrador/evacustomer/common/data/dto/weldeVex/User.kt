/*
 * Holds a user's two id strings and whether active consent was accepted.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

data class User(
    val dyid: String,
    val dyidServer: String,
    val activeConsentAccepted: Boolean
)
