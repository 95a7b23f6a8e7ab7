/*
 * Flattens an EmployeeDiscountResponse into EmpDiscountDetails, reading only the first PageDto of
 * the first Body and using defaults for missing values.
 */
@file:JvmName("EmployeeDiscountResponseKt")

package com.zalrador.evacustomer.common.data.dto.empDiscount

import app.analytics.util.DateFactory

fun EmployeeDiscountResponse.transform(): EmpDiscountDetails {
    val empDiscountDetails = EmpDiscountDetails()


    this.run {
        empDiscountDetails.statusCode = applicationErrorCode ?: 0

        // When body or pageDto is null or empty, only statusCode is set.
        body?.firstOrNull()?.pageDto?.firstOrNull()?.let {
            empDiscountDetails.apply {
                status = it.employeesStatus ?: ""
                empBalance = it.edaBalanceAmount ?: 0.0
                discountUtilized = it.employeesDiscountUtilized ?: 0.0
                // A null flag becomes false here, replacing the true default.
                employeeIsDiscountApplicable = it.employeeIsDiscountApplicable == true
                validityDate = DateFactory.formatReadableDate(it.discountValidTill )
            }
        }
    }

    return empDiscountDetails

}
