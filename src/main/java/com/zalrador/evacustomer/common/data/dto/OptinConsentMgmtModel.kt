package com.zalrador.evacustomer.common.data.dto

import annotations.Serializable2

    /**
     * All consents are optional; the model defaults to null consents.
     */
    @Serializable2
    data class OptinConsentMgmtModel(
        val consents: Consents? = null
    )
