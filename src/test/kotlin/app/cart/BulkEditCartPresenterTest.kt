package app.cart

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CartRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import login.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/** Bulk delete removes only the selected cart lines and then closes the bulk edit screen. */
@RunWith(RobolectricTestRunner::class)
class BulkEditCartPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun bulkDeleteRemovesOnlyTheSelectedLines() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .build()
            .create(ApiService::class.java)
        val repository = CartRepository(preferences, cache, api, db, CDAClient.builder().setSpace("space").setToken("token").build())
        val added = repository.createCart(CreateCart(cartLines = listOf(
            CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null),
            CartLine(itemCode = "2500001", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null)
        )), "").blockingGet() as AddToCartResponse
        cache.put(UserCache("carId", added.cartId!!))
        val (removed, kept) = added.cartLine!!.map { it.cartLineIde!! }
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BulkEditCartView::class.java)) { _, method, _ ->
            calls.add(method.name)
            if (method.name == "isNetworkAvailable") true else null
        } as BulkEditCartView
        val presenter = BulkEditCartPresenter(view, SchedulerProvider(), repository)

        presenter.submitCartModification(ModifyCartItemRequest(listOf(removed)))

        assertTrue(calls.contains("goBack"))
        assertEquals(kept, repository.getEditCartItem(kept).blockingGet().cartLineId)
        assertTrue(runCatching { repository.getEditCartItem(removed).blockingGet() }.isFailure)
        db.close()
    }
}
