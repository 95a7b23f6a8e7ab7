package app.analytics.tracker

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import login.SessionManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/** A star filter chosen on the review list reaches the reviews service as the rating filter, and page 1 comes back to the view. */
@RunWith(RobolectricTestRunner::class)
class ReviewPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun starFilterShowsOnlyReviewsWithThatRating() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val repository = CustomerRepository(preferences, UserCacheManager.obtain(db.userCache), api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        var shown: RatingResponse? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReviewView::class.java)) { _, method, args ->
            if (method.name == "appendReviews") shown = args[0] as RatingResponse
            null
        } as ReviewView

        // As the review list asks for page 1 after a star selection: five stars, appended.
        ReviewPresenter(view, SchedulerProvider(), repository)
            .loadReviewsPage("8500005", 1, "createdAt", "des", 5, false, true)
        val end = System.currentTimeMillis() + 20_000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf(5, 5), shown?.userReviews?.map { it.note })
        db.close()
    }
}
