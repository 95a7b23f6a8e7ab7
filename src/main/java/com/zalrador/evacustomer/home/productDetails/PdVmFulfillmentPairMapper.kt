/*
 * Applies the fulfillment response to the pair's product view model through applyStockWarehouse
 * and passes the fulfillment response on unchanged; a null view model stays null.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import app.home.applyStockWarehouse

internal class PdVmFulfillmentPairMapper : (Pair<PdVm?, FulfillmentOptionResponse>) -> Pair<PdVm?, FulfillmentOptionResponse> {
    companion object {
        val INSTANCE = PdVmFulfillmentPairMapper()
    }

    override fun invoke(pack: Pair<PdVm?, FulfillmentOptionResponse>): Pair<PdVm?, FulfillmentOptionResponse> {
        return Pair(pack.first?.let { it.applyStockWarehouse(pack.second) }, pack.second)
    }
}
