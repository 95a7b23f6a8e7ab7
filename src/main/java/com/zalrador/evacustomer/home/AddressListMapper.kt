package com.zalrador.evacustomer.home

import com.zalrador.evacustomer.common.data.dto.transformDataModelListIntoViewModelList

internal object AddressListMapper : (List<*>) -> ArrayList<*> {
    /**
     * Returns whatever ArrayList the shared transform produces for this list.
     */
    override fun invoke(list: List<*>): ArrayList<*> {
        return transformDataModelListIntoViewModelList(list)
    }
}
