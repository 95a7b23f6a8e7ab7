/*
 * kotlinx serializable wrapper around an optional Consents value, null by default.
 */
package com.zalrador.evacustomer.common.data.dto

import kotlinx.serialization.Serializable

    @Serializable
    data class OptinConsentMgmtModel(
        val consents: Consents? = null
    )
