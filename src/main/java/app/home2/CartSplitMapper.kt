/*
 * Converts a split cart response into a CartViewModel through CartMapper, passing null for all
 * three remaining arguments.
 */
package app.home2

import app.analytics.util.CartMapper
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse

object CartSplitMapper : (SplitCartResponse) -> CartViewModel {
    override fun invoke(splitCart: SplitCartResponse): CartViewModel =
        CartMapper.toCartViewModel(splitCart, null, null, null)
}
