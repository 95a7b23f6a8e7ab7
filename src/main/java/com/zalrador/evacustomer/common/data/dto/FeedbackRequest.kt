/*
 * Wraps one mutable feedback string in an object of its own.
 */
package com.zalrador.evacustomer.common.data.dto

class FeedbackRequest(
    var feedback: String
)
