/*
 * Converts a split-cart response into a cart view model through CartMapper, passing null for its
 * three other arguments.
 */
package com.zalrador.evacustomer.home

import app.analytics.util.CartMapper
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse

internal object CartViewModelMapper : (SplitCartResponse) -> CartViewModel {
    override fun invoke(response: SplitCartResponse): CartViewModel {
        return CartMapper.toCartViewModel(response, null, null, null)
    }
}
