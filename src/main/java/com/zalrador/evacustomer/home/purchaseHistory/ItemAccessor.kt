package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew

class ItemAccessor(
    private val items: List<PhViewModelNew?>
) : (Int) -> Any? {

    override fun invoke(id: Int): Any? {
        // Only reads the item; no content type is returned.
        items[id]
        return null
    }
}
