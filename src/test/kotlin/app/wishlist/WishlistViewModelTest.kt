package app.wishlist

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend
import wishlist.WishlistRequest

/**
 * Wishlist: the signed-in user's wishlist is split into in-stock and out-of-stock cards, and
 * "remove all" out of stock leaves only the in-stock item, on the server and in the stored count.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistViewModelTest {

    @Test
    fun wishlistSplitsByStockAndRemovesTheOutOfStockItems() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val prefs = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        prefs.setDyId("C0001")
        val repository = CustomerRepository(
            prefs, UserCacheManager.obtain(db.userCache), api, db,
            CDAClient.builder().setSpace("space").setToken("token").build()
        )
        // 8500002 is in stock online, 8500005 is not.
        repository.addToWishList(WishlistRequest("C0001", "primary", listOf("8500002", "8500005")), null).blockingGet()
        val viewModel = WishlistViewModel(repository, SchedulerProvider())

        viewModel.fetchWishList(true)
        await { viewModel.getSelectedItems().isNotEmpty() }
        assertEquals(listOf("8500002"), viewModel.getSelectedItems().map { it.modelId })
        assertEquals(listOf("8500005"), viewModel.getOutOfStockItems().map { it.modelId })

        viewModel.removeFromWishList(viewModel.buildRemoveRequest(viewModel.getOutOfStockWishListData()))
        await { viewModel.getOutOfStockItems().isEmpty() }
        assertEquals(listOf("8500002"), viewModel.getSelectedItems().map { it.modelId })
        assertEquals(1, repository.getCartCount())
        val left = api.getWishListedProductCard(apiKey = "key", refreshToken = null, customerId = "C0001", pinCode = "560001", page = "1").blockingGet()
        assertEquals(listOf("8500002"), left[0].modelIdsList)
        api.removeAllFromWishlist("https://api.retail.example/wishlist/api/v6/deleteAll", "key", null, WishlistRequest("C0001", "primary", emptyList())).blockingGet()
        db.close()
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
