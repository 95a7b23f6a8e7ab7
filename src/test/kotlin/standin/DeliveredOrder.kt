package standin

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.purchase.history.PurchaseHistoryViewModel
import app.res.AppDispatchers
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the order screens' tests start from: the app's customer repository over the backend stand-in
 * on an in-memory database, and the stand-in's delivered order part as the purchase history loads it.
 */
class DeliveredOrder {
    val db: AppDatabase
    val repository: CustomerRepository
    val history: PurchaseHistoryViewModel

    init {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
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
        repository = CustomerRepository(preferences, cache, api, db, cda)
        history = PurchaseHistoryViewModel(repository, AppDispatchers(), preferences, cache, api, cda)
    }

    /** Loads the purchase history and gives its one order's one part. */
    fun part() = history.run {
        loadPurchaseHistory(true, "Last 1 month", true)
        idleUntil { getUiState().value.isApiExecuted }
        getUiState().value.purchaseHistoryList.single().orderPartList!!.single()
    }

    companion object {
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
