package app.checkout

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryTest {

    @Test
    fun productPageGetsTheModelWithItsSizesFromTheCatalogue() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        // Built as NetworkModule.provideApiService builds it; AuthInterceptor (token refresh) is
        // not in the build yet and a guest call needs none.
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(client)
            .build()
            .create(ApiService::class.java)

        val product = CustomerRepository(preferences, cache, api, db, cda).getProductSiblings("8500001").blockingGet().single()

        assertEquals(8500001, product.modelId)
        assertEquals("Kalenji", product.brand)
        assertEquals("Men's Running Shoes Run 100", product.description?.productName)
        assertEquals(listOf("8900002500001", "8900002500002", "8900002500003", "8900002500004"), product.articles?.map { it.ean })
        db.close()
    }
}
