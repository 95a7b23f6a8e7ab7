/*
 * Declares what the product page asks of its presenter: loading the seller, checkout summary,
 * wishlist, reviews, ribbons and model details; cart, recent-view and store updates; and pin-code
 * delivery checks.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.os.Bundle
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.entity.Store

/**
 * The product page's presenter actions, as ProductDetailsPresenter implements them.
 */
interface EventSerializer {
    fun onProductEvent(productEvents: ProductEventBus.ProductEvents)

    fun loadSeller(sellerId: String)

    fun loadCheckOutSummary()

    fun loadWishList()

    /**
     * The list's element type is not checked here, so the implementor must cast each item itself.
     */
    fun onWishListLoaded(response: List<*>)

    fun updateChatBotStatus()

    fun addToCart(data: Bundle)

    fun buildFulfiller(): Fulfiller

    fun loadUserReview(reviewId: String)

    fun subscribeToProductEvents()

    fun checkPinCodeDeliveryWithLoading(pinCode: String, requestIsForStore: Boolean)

    fun checkPinCodeDelivery(pinCode: String, requestIsForStore: Boolean)

    fun addRecentView(productViewModel: PdVm)

    fun saveStoreLocation(store: Store)

    /**
     * reviewCount is passed through together with the review id.
     */
    fun loadUserReviews(reviewId: String, reviewCount: Int)

    fun setBrowsingEnabled(isLoading: Boolean)

    fun loadModelDetails(context: Context?, modelId: String)

    fun loadRibbons()
}
