/*
 * Copies active, zoneType and colorCode from a zone response into a view model; a null response
 * gives null.
 */
package com.zalrador.evacustomer.common.data.dto

fun transformResponseModelIntoViewModel(model: PincodeZoneResponse?): PincodeZoneViewModel? {
    return model?.run {
        PincodeZoneViewModel().also {
            it.active = model.active
            it.zoneType = model.zoneType
            it.colorCode = model.colorCode
        }
    }
}
