package editcart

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
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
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

/** The edit sheet raises the line's quantity no further than its stock and saves that quantity to the cart line. */
@RunWith(RobolectricTestRunner::class)
class EditCartPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun quantityStopsAtStockAndIsSavedToTheLine() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The presenter resolves the session through Koin; the App under test may have started its own.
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
        // Size 10 of the running shoe: 5 in online stock.
        val added = repository.createCart(CreateCart(cartLines = listOf(CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))), "")
            .blockingGet() as AddToCartResponse
        cache.put(UserCache("carId", added.cartId!!))
        val lineId = added.cartLine!!.single().cartLineIde!!
        var shownQuantity = 0
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditCartView::class.java)) { _, method, args ->
            if (method.name == "showQuantityAndPrice") shownQuantity = args[0] as Int
            null
        } as EditCartView
        val presenter = EditCartPresenter(view, SchedulerProvider(), repository)

        presenter.loadProduct(lineId)
        repeat(6) { presenter.increaseQuantity() }
        presenter.splitCart()

        assertEquals(5, shownQuantity)
        assertEquals(5, repository.getEditCartItem(lineId).blockingGet().quantity)
        db.close()
    }
}
