/*
 * Mutable filter option; itemId, order and title have no defaults, so every construction must pass
 * them.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

data class PhFilter(
    var groupId: Int = 0,
    var itemId: Int,
    var order: Int,
    var title: String?,
    var isSelected: Boolean = false
)
