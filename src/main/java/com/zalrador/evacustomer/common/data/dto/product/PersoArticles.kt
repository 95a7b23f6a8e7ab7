/*
 * Article id and size, both nullable and defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class PersoArticles (
        val articleId : Int? = null,
        val size : String? = null
)
