package app.purchase.history

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.AppDispatchers
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.Backend

/**
 * The order history over the backend stand-in: the signed-in customer's delivered order comes back
 * as one card whose part carries both ordered lines by product name, and the load ends neither
 * in error nor still loading.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryViewModelTest {

    @Test
    fun theCustomersOrderShowsWithItsLinesAndTheLoadEnds() {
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
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val viewModel = PurchaseHistoryViewModel(
            CustomerRepository(preferences, cache, api, db, cda), AppDispatchers(), preferences, cache, api, cda
        )

        viewModel.loadPurchaseHistory(true, "Last 1 month", true)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getUiState().value.isApiExecuted && !viewModel.loadingState.value) break
            Thread.sleep(100)
        }

        val state = viewModel.getUiState().value
        assertTrue(state.isApiExecuted)
        assertFalse(state.isError)
        assertFalse(viewModel.loadingState.value)
        val part = state.purchaseHistoryList.single().orderPartList!!.single()
        assertTrue(part.currentStatus!!.isDelivered)
        assertEquals(
            listOf("Men's Running Shoes Run 100", "Women's Running Shorts"),
            part.orderLineList!!.map { it.productName }
        )
        db.close()
    }
}
