/*
 * Lists four event kinds, each pairing a readable name with a versioned type code, such as
 * "add-to-cart-v1".
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

enum class DyEventName(val eventName: String, val dyType: String) {
    ADD_TO_CART("Add To Cart", "add-to-cart-v1"),
    REMOVE_FROM_CART("Remove from Cart", "remove-from-cart-v1"),
    SEARCH_TEXT("Keyword search", "keyword-search-v1"),
    FILTER_TEXT("Filter Items", "filter-items-v1")

}
