/*
 * Finds the seller's return summary whose title matches exactly; the last match wins, otherwise
 * null.
 */
package com.zalrador.evacustomer.common.data

fun SellerInformation.getReturnSummary(title: String): ReturnSummary? {
    var returnSummary: ReturnSummary? = null
    this.returnSummary?.forEach {
        if (it.title == title) {
            returnSummary = it
        }
    }
    return returnSummary
}
