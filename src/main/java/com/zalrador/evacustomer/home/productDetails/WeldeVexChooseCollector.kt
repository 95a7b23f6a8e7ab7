package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse
import my.f_2

/**
 * Forwards each emitted ChooseResponse straight to the product details view.
 */
private class WeldeVexChooseCollector(
    private val presenter: ProductDetailsPresenter,
) : f_2<ChooseResponse> {
    override suspend fun emit(response: ChooseResponse) {
        (presenter.view as ProductDetailsView).showChooseResponse(response)
    }
}
