/*
 * Returns the first PIM model card in the collection's iteration order, or null when the
 * collection is empty; INSTANCE is shared and stateless.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

private class PimModelCardFirstSelector : (Collection<HomePageResponse.PIMModelCard>) -> HomePageResponse.PIMModelCard? {
    companion object {
        val INSTANCE = PimModelCardFirstSelector()
    }

    override fun invoke(cards: Collection<HomePageResponse.PIMModelCard>): HomePageResponse.PIMModelCard? {
        return cards.firstOrNull()
    }
}
