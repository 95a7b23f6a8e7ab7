/*
 * Holds the optional Promises block of a popup's bottom section.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

data class BottomSection(
    val promises: Promises?
)
