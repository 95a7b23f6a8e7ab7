package standin

import android.app.Application
import android.content.Context
import android.os.Looper
import java.time.Duration
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import login.SessionManager
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the repository tests start from: the backend stand-in, the app's API service over it, an
 * in-memory database, the preferences, the user cache and a Contentful client, which each of the
 * app's repositories takes ([repository]). With [session] the presenters' session is resolved
 * through Koin (the App under test may have started its own); with [inPlace] Rx work of the io and
 * main schedulers runs in place (both set before the user cache subscribes).
 */
open class RepositoryStart(client: OkHttpClient = OkHttpClient(), session: Boolean = false, inPlace: Boolean = false) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val db: AppDatabase
    val api: ApiService
    val preferences: GeneralPreferences
    val cache: UserCacheManager
    val cda: CDAClient

    init {
        Backend.start()
        if (session) {
            stopKoin()
            startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        }
        if (inPlace) {
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        }
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(client)
            .build()
            .create(ApiService::class.java)
        preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        cache = UserCacheManager.obtain(db.userCache)
        cda = CDAClient.builder().setSpace("space").setToken("token").build()
    }

    /** One of the app's repositories on this start, e.g. `repository(::CartRepository)`. */
    fun <T> repository(create: (GeneralPreferences, UserCacheManager, ApiService, AppDatabase, CDAClient) -> T): T =
        create(preferences, cache, api, db, cda)

    companion object {
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** As idleUntil, but moves the main looper's clock on 100 ms a round, for screens that wait on timers. */
        fun settle(until: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!until() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
        }
    }
}
