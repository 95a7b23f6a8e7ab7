/*
 * Parcelable holder for a wallet entry's name plus its benefit, note, terms and FAQ lists, each of
 * which defaults to an empty list rather than null.
 */
package com.zalrador.evacustomer.home.wallet.dataclass.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletDataInfo(
    var name: String? = null,
    var benefits: ArrayList<Benefits> = arrayListOf(),
    var notes: ArrayList<Notes> = arrayListOf(),
    var termsConditions: ArrayList<TermsCondition> = arrayListOf(),
    var faqs: ArrayList<Faqs> = arrayListOf()
) : Parcelable
