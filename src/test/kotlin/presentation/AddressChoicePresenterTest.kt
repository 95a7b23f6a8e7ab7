package presentation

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
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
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

/** The address step: the saved addresses load, and the address chosen is the one the cart ships to on confirm. */
@RunWith(RobolectricTestRunner::class)
class AddressChoicePresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun chosenAddressIsSentToTheCart() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val cache = UserCacheManager.obtain(db.userCache)
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .build()
            .create(ApiService::class.java)
        val repository = CartRepository(GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context)), cache, api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        val added = repository.createCart(CreateCart(cartLines = listOf(CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))), "")
            .blockingGet() as AddToCartResponse
        cache.put(UserCache("carId", added.cartId!!))
        val (home, office) = runBlocking {
            listOf("Home", "Office").map { name ->
                api.insertUserCommonAddressVitamin(apiKey = "key", auth = null, model = CommonAddressModel().apply {
                    addressName = name; addressLane = "1 MG Road"; streetName = "Ashok Nagar"; city = "Bengaluru"
                    territory = "Karnataka"; pinCode = "560066"; firstName = "Test"; surName = "User"
                }).body()!!.addressId!!
            }
        }
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressChoiceView::class.java)) { _, _, _ -> null } as AddressChoiceView
        val presenter = AddressChoicePresenter(view, SchedulerProvider(), repository)

        presenter.loadInitialAddresses()
        // As AddressChoiceFragment.onAddressSelected sets it when both addresses are the same.
        presenter.selectedShippingAddressId = office
        presenter.selectedBillingAddressId = office
        presenter.validateAndProceed()

        // Loading brought the saved addresses.
        assertTrue(presenter.addressList!!.any { it.addressId == home })
        val shipping = repository.checkoutCart(false).blockingGet().addresses!!.single { it.addressType == "SHIPPING" }
        assertEquals(office, shipping.id)
        db.close()
    }
}
