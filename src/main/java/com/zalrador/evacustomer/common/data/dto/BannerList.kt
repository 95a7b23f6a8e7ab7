/*
 * Holds a single banner name as a mutable data holder.
 */
package com.zalrador.evacustomer.common.data.dto

data class BannerList(
    var name: String
)
