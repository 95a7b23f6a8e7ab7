package mapper

import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * A copy of the cart model whose cart-list section (view type 51) carries the given
 * recommendation cards and title, where CartMapper puts them; the model passed in is not changed.
 */
fun withRecommendations(
    model: CartViewModel,
    recommendations: ArrayList<HomePageResponse.ModelCard?>,
    title: String?
): CartViewModel {
    val cartList = model.cartList?.map {
        if (it.viewType == 51) it.copy(persoRecoData = ArrayList(recommendations.filterNotNull()), title = title) else it
    }
    return model.copy(cartList = cartList?.let { ArrayList(it) })
}
