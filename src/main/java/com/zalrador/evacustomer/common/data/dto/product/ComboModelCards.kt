/*
 * Pairs an optional model card with a view type, 2 unless set.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

data class ComboModelCards(
    var modelCard: HomePageResponse.ModelCard? = null,
    var viewType: Int = 2
)
