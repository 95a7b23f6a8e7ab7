/*
 * Forwards each emitted ChooseResponse to the presenter's view through showChooseResponse, making
 * one call per emission and doing no filtering or transformation.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse
import kotlinx.coroutines.flow.FlowCollector

private class WeldeVexChooseCollector(
    private val presenter: ProductDetailsPresenter,
) : FlowCollector<ChooseResponse> {
    override suspend fun emit(response: ChooseResponse) {
        presenter.view.showChooseResponse(response)
    }
}
