/*
 * Picks the first model card in the collection's iteration order, or returns null when the
 * collection is empty; INSTANCE is shared.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

private class ModelCardFirstSelector : (Collection<HomePageResponse.ModelCard>) -> HomePageResponse.ModelCard? {
    companion object {
        val INSTANCE = ModelCardFirstSelector()
    }

    override fun invoke(cards: Collection<HomePageResponse.ModelCard>): HomePageResponse.ModelCard? {
        return cards.firstOrNull()
    }
}
