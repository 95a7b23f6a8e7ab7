/*
 * Holds a titled, typed list of HomePageResponse.ModelCard items; every field is nullable and
 * defaults to null, so partial data still builds.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.util.ArrayList

data class PdReco(
     val title: String? = null,
     val recoData: ArrayList<HomePageResponse.ModelCard>? = null,
     val type: String? = null,
     val smallTitle: String? = null,
     val bigTitle: String? = null
)
