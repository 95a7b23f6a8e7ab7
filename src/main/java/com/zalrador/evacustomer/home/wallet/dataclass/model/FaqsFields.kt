package com.zalrador.evacustomer.home.wallet.dataclass.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * hideDescription is the row's collapsed state that FaqAdapter toggles; a question starts
 * collapsed.
 */
@Parcelize
data class FaqsFields(
    var title: String? = null,
    var description: String? = null,
    var hideDescription: Boolean = true
) : Parcelable
