/*
 * Mutable record for one recent search; it holds values and has no behavior of its own.
 */
package com.zalrador.evacustomer.common.data.entity

import java.util.Date

/**
 * Only modelID is required; as a plain class, two instances compare by reference, not by field
 * values.
 */
class RecentSearch(
    var modelID: String,
    var productImage: String?=null,
    var productName: String?=null,
    var price: Double=0.0,
    var dateCreated: Date?=null,
    var colorList: String?=null,
    var category: String?=null,
    var brand: String?=null,
    var stickerType: String?=null,
    var oldPrice: Double=0.0,
    var discountPercent: Double=0.0,
    var rating: Double=0.0,
    var lifecycle:Int=-1,
    var pageType:String?=null,
    var pageValue:String?=null,
    var reviewCount:Double=0.0,
)
