/*
 * Error message and code, plus a list of per-item quantity details that has no default.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

import java.util.ArrayList

data class ErrorDetails(
    val errorMessage: String? = null,

    val errorCode: String? = null,

    val items: ArrayList<ErrorDetailItem>?
)
