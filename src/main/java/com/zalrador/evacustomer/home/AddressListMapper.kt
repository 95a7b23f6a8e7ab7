/*
 * Adapts a list of address data models into an ArrayList of address view models by calling the
 * shared transform, so it can be passed as a function value.
 */
package com.zalrador.evacustomer.home

import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.transformDataModelListIntoViewModelList

internal object AddressListMapper : (List<CommonAddressModel>) -> ArrayList<CommonAddressViewModel> {
    override fun invoke(list: List<CommonAddressModel>): ArrayList<CommonAddressViewModel> {
        // The !! makes a null result from the transform throw NullPointerException instead of
        // returning null.
        return transformDataModelListIntoViewModelList(list)!!
    }
}
