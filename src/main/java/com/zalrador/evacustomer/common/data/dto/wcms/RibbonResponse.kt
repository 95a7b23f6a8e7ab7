/*
 * Wraps the list of ribbons in a single response object.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

data class RibbonResponse(
    val ribbonList: ArrayList<RibbonData>
)
