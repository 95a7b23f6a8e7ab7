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
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {

    @Test
    fun theStartRoutesOnTheSessionTheLoginStoresAndClearSessionEnds() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Built as AppModule builds them, from the config resource.
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cda = CDAClient.builder().setSpace(preferences.keyManager.getCdaSpace())
            .setToken(preferences.keyManager.getCdaTok()).build()
        val api = Retrofit.Builder().baseUrl("https://api.retail.example")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiService::class.java)
        val repository = AccountRepository(preferences, UserCacheManager.obtain(db.userCache), api, db, cda)
        assertFalse(repository.isLoggedIn())

        // What the login stores: the logged-in flag and the bearer token.
        preferences.setLoggedIn(1)
        repository.cache.put(UserCache("loginAuthToken", "Bearer abc"))
        assertTrue(repository.isLoggedIn())

        repository.clearSession()
        assertFalse(repository.isLoggedIn())
        assertNull(repository.getLoginAuthToken())
        db.close()
    }
}
