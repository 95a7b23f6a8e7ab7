/*
 * Mutable filter entry holding a label and an attribute, with defaults for favourite, names, order
 * and enabled state.
 */
package com.zalrador.evacustomer.common.data.dto

data class QuickFilter(
    var label: String,
    var attribute: String,
    var isFavourite: Boolean = false,
    var name: String = "",
    var modifiedName: String = "",
    var order: Int = 0,
    var isEnabled: Boolean = false
)
