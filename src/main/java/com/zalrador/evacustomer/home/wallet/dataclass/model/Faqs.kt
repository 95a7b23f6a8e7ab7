/*
 * Wraps one FAQ entry; a null fields holds no question or answer.
 */
package com.zalrador.evacustomer.home.wallet.dataclass.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Faqs(
    var fields: FaqsFields? = null
) : Parcelable
