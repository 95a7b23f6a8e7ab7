/*
 * Optionally lists names and groups; either list may be null.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

data class Selector(
    val names: List<String>? = null,
    val groups: List<String>? = null
)
