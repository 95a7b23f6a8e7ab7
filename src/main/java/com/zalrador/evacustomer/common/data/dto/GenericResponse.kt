/*
 * Gson maps JSON keys to these fields by @SerializedName, so "status" fills isStatus and
 * "resultObject" fills decaUser; keys missing from the JSON leave the defaults: null, or false for
 * the flag.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericResponse(

    @field:SerializedName("message")
    @field:Expose
    var message: String? = null,

    @field:SerializedName("status")
    @field:Expose
    var isStatus: Boolean = false,

    @field:SerializedName("resultObject")
    @field:Expose
    var decaUser: DecaUser? = null,

    @field:SerializedName("error")
    @field:Expose
    var error: String? = null
)
