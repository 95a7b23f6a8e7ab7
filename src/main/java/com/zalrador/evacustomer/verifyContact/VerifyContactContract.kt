package com.zalrador.evacustomer.verifyContact

/**
 * What the verify-contact screen asks of its presenter: send a code to the phone or the email, and
 * check the code the user entered. A contact the caller leaves out is null.
 */
interface VerifyContactContract {

    fun requestOtp(phone: String? = null, email: String? = null)

    fun verifyOtp(phone: String?, otp: String?, emailPhone: String? = null, email: String?)
}
