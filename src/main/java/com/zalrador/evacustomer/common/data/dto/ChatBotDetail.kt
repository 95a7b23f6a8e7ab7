/*
 * Chat bot settings: required start and end times, an expert image, logged-in and logged-out
 * texts, and a delay timer held as text.
 */
package com.zalrador.evacustomer.common.data.dto

data class ChatBotDetail(
    val startTime: Int,
    val endTime: Int,
    var expertImage: String?,
    var chatBotLogInHeadText: String?,
    var chatBotLogInText: String?,
    var chatBotLogOutHeadText: String?,
    var chatBotLogOutText: String?,
    var chatBotDelayTimer: String?
)
