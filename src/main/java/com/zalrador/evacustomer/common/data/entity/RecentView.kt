/*
 * Mutable record for one recently viewed product, built with the no-argument constructor and then
 * filled by setting properties.
 */
package com.zalrador.evacustomer.common.data.entity

import java.util.Date

class RecentView  {
    var modelId:String =""
    var image:String?=null
    var productName:String?=null
    var price:Double=0.0
    var reviewCount:Int=0
    var colourOptions:String?=null
    var stickerImage:String?=null
    var brand:String?=null
    var discountPercentage:Double=0.0
    var priceLabel:String?=null
    /**
     * Ratings are kept as text here, unlike the numeric price fields.
     */
    var ratings:String?=null
    var showSlash:Boolean=true
    var dateCreated: Date?=null
    var slashedPrice: Double=0.0
    var queryId:String?=null
    var lifecycle:Int=-1

}
