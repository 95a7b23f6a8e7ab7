/*
 * Reorders or ranks model cards against the personalised recommendation response through
 * applyRecommendedProductRanks.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import app.home2.applyRecommendedProductRanks

internal class PersoRecoCollectionMerger(
    private val response: PersoRecoResponse?,
) : (Collection<HomePageResponse.ModelCard>) -> ArrayList<HomePageResponse.ModelCard> {
    override fun invoke(products: Collection<HomePageResponse.ModelCard>): ArrayList<HomePageResponse.ModelCard> {
        // The cast needs the incoming collection to be an ArrayList; any other collection type
        // throws ClassCastException.
        return applyRecommendedProductRanks(products as ArrayList<HomePageResponse.ModelCard>, response)
    }
}
