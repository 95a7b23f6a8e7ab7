/*
 * Wraps a single checkout summary flag, false unless given.
 */
package com.zalrador.evacustomer.common.data.dto

data class CheckOutSummaryAppSettings(
    val value: Boolean = false
)
