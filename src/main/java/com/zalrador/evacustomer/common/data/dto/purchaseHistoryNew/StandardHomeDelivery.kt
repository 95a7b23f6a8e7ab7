package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

/**
 * One standard home delivery option of AvailableServiceableOptions; its callers read no field of it.
 */
class StandardHomeDelivery
