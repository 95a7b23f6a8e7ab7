/*
 * Plain data holder pairing a nullable sort key with a nullable active flag.
 */
package com.zalrador.evacustomer.common.data

data class CategorySorting(
    var sortBy: String?,
    var active: Boolean?,
)
