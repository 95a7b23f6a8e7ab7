package com.zalrador.evacustomer.home

/** The signed-in user's details as HomeActivity reads them from HomePresenter.getSession(). */
class SessionUser(
    private val email: String,
    private val phone: String,
    private val profileId: String,
    private val cardNum: String,
    private val referralSource: String,
) {
    fun getEmail() = email
    fun getPhone() = phone
    fun getProfileId() = profileId
    fun getCardNum() = cardNum
    fun getReferralSource() = referralSource
}

/**
 * What HomeActivity hands to HomePresenter.updateSessionStatus: the user's details, the
 * notification status ("" not granted, "2" enabled, "3" disabled in settings) and the platform.
 */
data class SessionManagement(
    val email: String,
    val phone: String,
    val profileId: String,
    val cardNum: String,
    val referralSource: String,
    val notificationStatus: String,
    val platform: String,
)
