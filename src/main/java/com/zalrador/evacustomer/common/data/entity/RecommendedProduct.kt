/*
 * Mutable record for one recommended product; it holds values and has no behavior.
 */
package com.zalrador.evacustomer.common.data.entity

import java.util.Date

/**
 * Every parameter has a default, so it can be built with no arguments; prices and discount are
 * strings here, and reviewCount is an Int.
 */
class RecommendedProduct(
    var id: String = "",
    var modelId: String = "",
    var sticker: String?=null,
    var floorType: String?=null,
    var imageMediaUrl: String?=null,
    var productName: String?=null,
    var originalPrice: String?=null,
    var sellingPrice: String?=null,
    var discountPercentage: String?=null,
    var priceLabel: String?=null,
    var colourOptions: String?=null,
    var ratings: String?=null,
    var pageTypeApp: String?=null,
    var idDataApp:String?=null,
    var stickerImage:String?=null,
    var showSlash:Boolean=true,
    var dateCreated:Date?=null,
    var brand:String?=null,
    var reviewCount:Int=0,
)
