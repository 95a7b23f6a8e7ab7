/*
 * Holds one employee's record from the employee discount data, including identity, employment
 * status, lock state and discount figures, as Gson reads it from or writes it to JSON.
 */
package com.zalrador.evacustomer.common.data.dto.empDiscount

import com.google.gson.annotations.SerializedName

data class PageDto(
    @SerializedName("employeeId") var employeeId: String? = null,
    @SerializedName("employeesFirstName") var employeesFirstName: String? = null,
    @SerializedName("employeesEmail") var employeesEmail: String? = null,
    @SerializedName("employeesJoiningDate") var employeesJoiningDate: String? = null,
    @SerializedName("employeesCostCenter") var employeesCostCenter: String? = null,
    @SerializedName("employeesStatus") var employeesStatus: String? = null,
    @SerializedName("employeesDiscountUtilized") var employeesDiscountUtilized: Double? = null,
    @SerializedName("employeesIsLocked") var employeesIsLocked: Boolean? = null,
    @SerializedName("employeesLockedChannel") var employeesLockedChannel: String? = null,
    @SerializedName("employeesOtp") var employeesOtp: String? = null,
    @SerializedName("employeesConfirmationDate") var employeesConfirmationDate: String? = null,
    @SerializedName("employeesLeavingDate") var employeesLeavingDate: String? = null,
    @SerializedName("employeeIsDiscountApplicable") var employeeIsDiscountApplicable: Boolean? = null,
    @SerializedName("employeesLastName") var employeesLastName: String? = null,
    @SerializedName("employeeContractType") var employeeContractType: String? = null,
    @SerializedName("edaBalanceAmount") var edaBalanceAmount: Double? = null,
    @SerializedName("employeesManager") var employeesManager: String? = null,
    @SerializedName("qcoEnabled") var qcoEnabled: Boolean? = null,
    @SerializedName("discountPercentage") var discountPercentage: Int? = null,
    @SerializedName("discountValidTill") var discountValidTill: String? = null


)
