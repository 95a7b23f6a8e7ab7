/*
 * Holds one product record as Gson reads it from a JSON response, with each annotated property
 * filled from the key named in its @SerializedName. Nested values such as seller, price, reviews,
 * media and question-answer entries are held in their own DTO types, and lists arrive as ArrayList
 * or List. Almost every property is nullable, so callers must handle a missing key or a JSON null.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.QAWebModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductResponseData(
    @Expose @SerializedName("nature")
    val nature: Nature?,
    @Expose @SerializedName("sellerDetail")
    val sellerDetail: SellerDetail?,
    @Expose @SerializedName("additionalShippingFee")
    val additionalShippingFee: Int?,
    @Expose @SerializedName("skuModelId")
    val skuModelId: String?,
    @Expose @SerializedName("additionalWeight")
    val additionalWeight: Double?,
    @Expose @SerializedName("articleIds")
    val articleIds: ArrayList<Int>?,
    @Expose @SerializedName("articles")
    val articles: ArrayList<ArticleData>?,
    @Expose @SerializedName("description")
    val description: Description?,
    @Expose @SerializedName("images")
    val images: ArrayList<Image>?,
    @Expose @SerializedName("modelId")
    val modelId: Int?,

    @Expose @SerializedName("modelOrder")
    val modelOrder: Int?,

    @Expose @SerializedName("productCategory")
    val productCategory: ProductCategory?,
    @Expose @SerializedName("priceForFront")
    val priceForFront: PriceFront?,
    @Expose @SerializedName("productFilers")
    val productFilers: ArrayList<ProductFiler>?,

    @Expose @SerializedName("review")
    val review: Review?,
    @Expose @SerializedName("sizeGuide")
    val sizeGuide: SizeGuide?,
    @Expose @SerializedName("sticker")
    val sticker: StickerData?,
    @Expose @SerializedName("superModel")
    val superModel: String?,
    @Expose @SerializedName("tags")
    val tags: List<Tag>?,
    @Expose @SerializedName("videos")
    val videos: ArrayList<VideoResponse>?,
    @Expose
    @SerializedName("lifeCycle")
    val lifeCycle: Int = -1,
    @Expose
    @SerializedName("brand")
    val brand: String? = null,
    val stockNotification: StockNotification? = null,

    @Expose
    @SerializedName("questionAnswers")
    val questionAnswers: ArrayList<QAWebModel>? = null,
    @Expose
    @SerializedName("sellerPromises")
    val sellerPromises: SellerPromises?,


    @Expose
    @SerializedName("indianSize")
    val indianSize: Boolean?,

    @Expose
    @SerializedName("isDecathlonProduct")
    val isDecathlonProduct: Boolean?,

    @Expose
    @SerializedName("provider")
    val providerName: String?,

    @Expose
    @SerializedName("madeIn")
    val madeIn: String?
)
