/*
 * Result of a return call; status, description, error code and return id all default to null.
 */
package com.zalrador.evacustomer.common.data.dto.returns

data class ReturnResponseAMI(
    val status: String? = null,

    val description: String? = null,

    val errorCode: String? = null,

    val returnId: String? = null
)
