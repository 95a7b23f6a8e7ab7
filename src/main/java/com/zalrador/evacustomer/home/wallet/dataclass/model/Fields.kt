package com.zalrador.evacustomer.home.wallet.dataclass.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A benefit's title, icon url and description, in the order parseBenefits reads them.
 */
@Parcelize
data class Fields(
    var title: String? = null,
    var imageUrl: String? = null,
    var description: String? = null
) : Parcelable
