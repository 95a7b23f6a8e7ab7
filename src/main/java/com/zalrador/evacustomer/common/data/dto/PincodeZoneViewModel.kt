/*
 * Holds the zone type, colour code and active flag copied from a response.
 */
package com.zalrador.evacustomer.common.data.dto

 data class PincodeZoneViewModel (
    var zoneType: String? = null,
    var colorCode: String? = null,
    var active: Boolean = false
)
