/*
 * Holds a question and its answer text, each nullable and defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class PdQAVm(
    val question: String? = null,
    val answer: String? = null
)
