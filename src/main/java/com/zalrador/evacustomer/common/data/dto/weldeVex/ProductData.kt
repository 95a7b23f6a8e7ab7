/*
 * Holds one product record read from JSON with Gson, each property bound to its snake_case key
 * through @SerializedName. Only price and inStock are typed as numbers or flags; every other
 * scalar, including ratings, counts, percentages and mrp, stays a String, so callers must parse
 * those themselves.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call; a key missing from the JSON then leaves its property at null or, for categories
 * and keywords, at an empty list. Because price is an Int, its JSON value must be a whole number
 * for Gson to read it. As a data class with var properties, equals and hashCode compare all
 * current field values, so changing a field after the object is stored in a hashed collection
 * changes its hash.
 */
data class ProductData(
    @SerializedName("group_id")
    var groupId: String? = null,

    @SerializedName("categories")
    var categories: ArrayList<String> = arrayListOf(),

    @SerializedName("keywords")
    var keywords: ArrayList<String> = arrayListOf(),

    @SerializedName("in_stock")
    var inStock: Boolean? = null,

    @SerializedName("publish_time")
    var publishTime: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("dy_display_price")
    var dyDisplayPrice: String? = null,

    @SerializedName("product_nature")
    var productNature: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("review_average_rating")
    var reviewAverageRating: String? = null,

    @SerializedName("stickers")
    var stickers: String? = null,

    @SerializedName("brand")
    var brand: String? = null,

    @SerializedName("discount_active")
    var discountActive: String? = null,

    @SerializedName("family_id")
    var familyId: String? = null,

    @SerializedName("discount_percentage")
    var discountPercentage: String? = null,

    @SerializedName("review_count")
    var reviewCount: String? = null,

    @SerializedName("slashed_price")
    var slashedPrice: String? = null,

    @SerializedName("show_slash")
    var showSlash: String? = null,

    @SerializedName("margin_percentage")
    var marginPercentage: String? = null,

    @SerializedName("made_in")
    var madeIn: String? = null,

    @SerializedName("sticker_image")
    var stickerImage: String? = null,

    @SerializedName("product_category_id")
    var productCategoryId: String? = null,

    @SerializedName("review_count_recommended")
    var reviewCountRecommended: String? = null,

    @SerializedName("mrp")
    var mrp: String? = null,

    @SerializedName("provider")
    var provider: String? = null,

    @SerializedName("sticker_id")
    var stickerId: String? = null,

    @SerializedName("product_nature_id")
    var productNatureId: String? = null,

    @SerializedName("product_category_name")
    var productCategoryName: String? = null,

    @SerializedName("lifecycle")
    var lifecycle: String? = null,

    @SerializedName("margin_value")
    var marginValue: String? = null,

    )
