/*
 * Response with a title, a show flag and a list of WellaRen entries.
 */
package com.zalrador.evacustomer.common.data.dto

data class BagAppSettingResponse(
    val title : String?,
    val shouldShow : Boolean,
    val bags : ArrayList<WellaRen>?,
)
