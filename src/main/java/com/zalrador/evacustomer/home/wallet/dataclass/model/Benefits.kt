package com.zalrador.evacustomer.home.wallet.dataclass.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One wallet benefit from the CMS; BenefitsAdapter shows its fields.
 */
@Parcelize
data class Benefits(
    var fields: Fields? = null
) : Parcelable
