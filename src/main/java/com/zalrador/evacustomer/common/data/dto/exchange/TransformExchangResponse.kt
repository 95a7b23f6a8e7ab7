/*
 * Builds two reason items in code rather than parsing them, and both items share one sub-reason
 * list.
 */
package com.zalrador.evacustomer.common.data.dto.exchange

// Builds a fixed sample list of exchange reasons.
fun transformExchangeResponse(): ArrayList<ExchangeReasonResponseItem> {
    val dummyResponse = ArrayList<ExchangeReasonResponseItem>()
    val subReasons = ArrayList<ExchangeSubReason>()

    // Positional arguments follow the constructor order: comments on, image upload off,
    // replacement on, exchange off, refund on.
    val subReason1 = ExchangeSubReason(
        1,
        "Received Broken/Damaged items",
        true,
        false,
        true,
        false,
        true,
    )
    // Same flags as the first sub-reason, except that comments are off.
    val subReason2 = ExchangeSubReason(
        4,
        "Incomplete Product Received",
        false,
        false,
        true,
        false,
        true,
    )
    subReasons.add(subReason1)
    subReasons.add(subReason2)
    val subReasonList1: ArrayList<ExchangeSubReason> = ArrayList()
    subReasonList1.add(subReason2)


    // main1 and main2 both hold the same subReasons list, so adding to that list changes both
    // items.
    val main1 = ExchangeReasonResponseItem(
        1,
        "one or more accessories were damaged/broken",
        "SET_A",
        "REPLACEMENT_EXCHANGE",
        true,
        subReasons,

        )
    val main2 = ExchangeReasonResponseItem(
        1,
        "Accessory(s) missing from package",
        "SET_A",
        "REPLACEMENT_EXCHANGE",
        true,
        subReasons,
    )
    dummyResponse.add(main1)
    dummyResponse.add(main2)
    return dummyResponse
}
