/*
 * Drives WishlistViewModel against a repository built from RepositoryStart. It stores the member
 * id C0001 in the cache and adds two models to the wishlist. It then fetches the wishlist and
 * checks how the models are split between selected and out-of-stock items. It removes the
 * out-of-stock list through buildRemoveRequest and checks that the view model, the repository's
 * count and the API's card all hold only the remaining model. A closing deleteAll through the API
 * empties this customer's wishlist on the server, and the database is closed last.
 */
package app.wishlist

import android.os.Looper
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.entity.UserCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.SchedulerProvider
import standin.RepositoryStart
import wishlist.WishlistRequest

/**
 * Wishlist: the signed-in user's wishlist is split into in-stock and out-of-stock cards, and
 * "remove all" out of stock leaves only the in-stock item, on the server and in the stored count.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistViewModelTest {

    @Test
    fun wishlistSplitsByStockAndRemovesTheOutOfStockItems() {
        val start = RepositoryStart()
        // The id C0001 stored under MemberId is the same customerId used in every request below,
        // so the repository and the direct API calls address one wishlist.
        start.cache.put(UserCache("MemberId", "C0001"))
        val repository = start.repository(::CustomerRepository)
        // 8500002 is in stock online, 8500005 is not.
        repository.addToWishList(WishlistRequest("C0001", "primary", listOf("8500002", "8500005")), null).blockingGet()
        val viewModel = WishlistViewModel(repository, SchedulerProvider())

        viewModel.fetchWishList(true)
        // fetchWishList delivers its result asynchronously, so the test waits until the selected
        // list is filled instead of asserting at once.
        await { viewModel.getSelectedItems().isNotEmpty() }
        assertEquals(listOf("8500002"), viewModel.getSelectedItems().map { it.modelId })
        assertEquals(listOf("8500005"), viewModel.getOutOfStockItems().map { it.modelId })

        viewModel.removeFromWishList(viewModel.buildRemoveRequest(viewModel.getOutOfStockWishListData()))
        await { viewModel.getOutOfStockItems().isEmpty() }
        assertEquals(listOf("8500002"), viewModel.getSelectedItems().map { it.modelId })
        // Two models were added and one was removed, so the repository's count must drop to 1.
        assertEquals(1, repository.getCartCount())
        val left = start.api.getWishListedProductCard(apiKey = "key", refreshToken = null, customerId = "C0001", pinCode = "560001", page = "1").blockingGet()
        assertEquals(listOf("8500002"), left[0].modelIdsList)
        start.api.removeAllFromWishlist("https://api.retail.example/wishlist/api/v6/deleteAll", "key", null, WishlistRequest("C0001", "primary", emptyList())).blockingGet()
        start.db.close()
    }

    /**
     * Polls up to 100 times. Each round it idles the main looper so posted results are delivered,
     * checks the condition and sleeps 100 ms. After about 10 s it returns without failing, so a
     * timeout shows up as a failure of the following assertion.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
