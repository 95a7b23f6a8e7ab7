/*
 * Plain pair of two integers that both default to zero and carry no serialization annotations.
 */
package com.zalrador.evacustomer.common.data.dto.persoReco

data class ModelIdsWithRank(
    var modelId: Int = 0,
    var rank: Int = 0)
