/*
 * Parses app-setting JSON with Gson and narrows it with selectPincodeAppSetting to one pincode,
 * using the repository's user pincode when none was passed in.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson
import app.home2.selectPincodeAppSetting

internal class AppSettingMerger(
    private val pincode: String?,
    private val presenter: ProductDetailsPresenter,
) : (String) -> GenericAppSettingResponse {
    override fun invoke(json: String): GenericAppSettingResponse {
        val setting = Gson().fromJson(json, GenericAppSettingResponse::class.java)
        // The non-null assertion throws if the selection comes back null.
        return selectPincodeAppSetting(
            setting,
            pincode ?: presenter.repository.getUserPincode(),
        )!!
    }
}
