package com.zalrador.evacustomer.common.data.dto

/**
 * Answer of the payment status call (ApiService.statusAfterPayment); its callers read no field of it.
 */
class PayOrderResponse
