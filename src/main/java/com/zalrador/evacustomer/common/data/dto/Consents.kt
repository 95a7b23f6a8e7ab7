package com.zalrador.evacustomer.common.data.dto

import serialization.Serializable2

/**
 * Both lists are nullable and default to null when absent.
 */
@Serializable2
data class Consents(
    val purposes: List<Purpose>? = null,
    val channels: List<Channel>? = null
)
