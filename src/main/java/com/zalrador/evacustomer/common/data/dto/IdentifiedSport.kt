/*
 * Holds one sport entry; rank defaults to zero, all other fields to null.
 */
package com.zalrador.evacustomer.common.data.dto

data class IdentifiedSport(
    var gender: String? = null,
    var id: Long? = null,
    var level: String? = null,
    var rank: Int = 0,
    var sport: String? = null
)
