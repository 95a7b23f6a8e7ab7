/*
 * Adds two items to the cart one after the other through ProductDetailViewModel's direct add, then
 * reads the cart back from the API. Each add must reach Completed before the next one starts, so
 * the second add can pick up the cart id the first one saved. The cart is then fetched with
 * whatever id the "carId" cache entry holds at the end.
 */
package app.cart.state

import app.checkout.CustomerRepository
import app.res.AppDispatchers
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.entity.UserCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.RepositoryStart

/** The listing's quick add (AddToCartBottomSheet's view model): the first add keeps the new cart's id, so the next goes to that cart. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailViewModelTest {

    @Test
    fun quickAddsGoToOneCart() {
        val start = RepositoryStart()
        // Seeds the "carId" entry before any add. The final cart read takes its id from this same
        // key.
        start.cache.put(UserCache("carId", ""))
        val viewModel = ProductDetailViewModel(start.repository(::CustomerRepository), AppDispatchers())
        for (item in listOf("2500021", "2500061")) {
            viewModel.selectedArticle = PdArticleVm(itemId = item)
            viewModel.addToCartDirectly(false)
            // Waiting here keeps the adds in order. Without it, the second add could start before
            // the first has stored its cart id.
            RepositoryStart.idleUntil { viewModel.loadStateFlow.value == ProductDetailViewModel.LoadState.Completed }
        }

        val cart = start.api.getCart(apiKey = "key", auth = null, cartId = start.cache.getString("carId")).blockingGet()
        // The item codes are compared as a set, so the order of the cart lines doesn't matter.
        // Only both codes being in this one cart passes.
        assertEquals(setOf("2500021", "2500061"), cart.cartLines!!.map { it.itemCode }.toSet())
    }
}
