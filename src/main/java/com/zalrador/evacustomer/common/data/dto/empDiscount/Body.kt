/*
 * Holds one Gson-mapped page of results: page index, total page count, page size and its PageDto
 * entries.
 */
package com.zalrador.evacustomer.common.data.dto.empDiscount

import com.google.gson.annotations.SerializedName

data class Body (

  @SerializedName("page")
  var page: Int? = null,
  @SerializedName("totalPages")
  var totalPages: Int? = null,
  @SerializedName("pageSize")
  var pageSize: Int? = null,
  @SerializedName("pageDto")
  var pageDto: ArrayList<PageDto> = arrayListOf()

)
