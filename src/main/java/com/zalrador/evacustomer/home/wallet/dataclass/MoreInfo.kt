/*
 * Maps a JSON object giving a use, an id and a validity end, all as nullable strings.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreInfo (
    @SerializedName("usedFor")
    var usedFor: String?=null,
    @SerializedName("id")
    var id: String?=null,
    @SerializedName("validTill")
    var validTill: String?=null
): Parcelable
