/*
 * Raw Gson envelope of the employee discount response; every field is nullable, so transform reads
 * it with null-safe calls and fallbacks.
 */
package com.zalrador.evacustomer.common.data.dto.empDiscount

import com.google.gson.annotations.SerializedName

/**
 * statusCode arrives as a String and is not read by transform, which fills
 * EmpDiscountDetails.statusCode from the Int applicationErrorCode.
 */
class EmployeeDiscountResponse(

  @SerializedName("status"                ) var status                : String?               = null,
  @SerializedName("statusCode"            ) var statusCode            : String?               = null,
  @SerializedName("applicationErrorCode"  ) var applicationErrorCode  : Int?                  = null,
  @SerializedName("body"                  ) var body                  : ArrayList<Body>?      = arrayListOf(),
  @SerializedName("errorList"             ) var errorList             : ArrayList<String>?    = arrayListOf()

)
