package app.productcart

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
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import login.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Wishlist, move to cart: the sheet's model loads with its sizes, the chosen size goes into a new
 * cart on the backend stand-in, the sheet gets the cart's line count, and the first cart id is
 * the one kept.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCartPresenterTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        stopKoin()
    }

    @Test
    fun movingASizeToTheCartAddsItAndKeepsTheFirstCartId() {
        Backend.start()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // BasePresenter resolves the session through Koin; the App under test may have started its own.
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val cache = UserCacheManager.obtain(db.userCache)
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://api.retail.example")
            .build().create(ApiService::class.java)
        val repository = CartRepository(GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context)),
            cache, api, db, CDAClient.builder().setSpace("space").setToken("token").build())
        cache.put(UserCache("userPincode", "560001"))
        val cards = ArrayList<PdVm>()
        val counts = ArrayList<Int>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WishlistItemView::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "showModelCards" -> cards.addAll(args[0] as ArrayList<PdVm>)
                "onCartCountChanged" -> counts.add(args[0] as Int)
            }
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as WishlistItemView
        val presenter = ProductCartPresenter(view, repository, SchedulerProvider())

        presenter.loadFulfillmentOptions("8500002", true)
        val card = cards.single()
        assertEquals(listOf("2500011", "2500012", "2500013", "2500014"), card.articles!!.map { it.itemId })

        presenter.addToCart(card, null, card.articles!![1])
        assertEquals(listOf(1), counts)
        val firstCart = cache.getString("carId")

        presenter.addToCart(card, null, card.articles!![2])
        assertEquals(listOf(1, 2), counts)
        assertEquals(firstCart, cache.getString("carId"))
        db.close()
    }
}
