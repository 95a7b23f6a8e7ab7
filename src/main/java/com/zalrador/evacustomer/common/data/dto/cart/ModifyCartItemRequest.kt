/*
 * Applies one modifyTo value to many cart line ids, whose list may hold nulls.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModifyCartItemRequest(
    var cartLineIds: List<String?>,
    val modifyTo: String? = null
):Parcelable
