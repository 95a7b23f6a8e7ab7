/*
 * A named list type for exchange reason items, fitting top-level JSON arrays.
 */
package com.zalrador.evacustomer.common.data.dto.exchange

class ExchangeReasonResponse : ArrayList<ExchangeReasonResponseItem>()
