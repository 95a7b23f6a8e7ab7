/*
 * Non-null result built by transform; its fields keep their defaults when the response has no page
 * entry.
 */
package com.zalrador.evacustomer.common.data.dto.empDiscount

data class EmpDiscountDetails(
    var status: String = "",
    var empBalance: Double = 0.0,
    var discountUtilized: Double = 0.0,
    var statusCode: Int = 0,
    var employeeIsDiscountApplicable:Boolean = true,
    var validityDate: String = ""
)
