/*
 * Pairs a title with a list of HomePageResponse.DSM items, both nullable and defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.util.ArrayList

 data class PdWebContent(
     val title: String? = null,
     val products: ArrayList<HomePageResponse.DSM>? = null,
)
