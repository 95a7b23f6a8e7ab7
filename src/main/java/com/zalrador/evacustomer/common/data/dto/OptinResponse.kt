package com.zalrador.evacustomer.common.data.dto

/**
 * The consent-management answer: HomePresenter reads events[0].consents.purposes[0].enabled.
 */
data class OptinResponse(
    val events: List<OptinConsentMgmtModel>? = null
)
