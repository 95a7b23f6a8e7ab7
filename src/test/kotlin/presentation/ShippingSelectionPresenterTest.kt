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
import com.zalrador.evacustomer.common.data.dto.cart.SplitFulfilmentItem
import com.zalrador.evacustomer.common.data.dto.splitOrder.FulfillmentCenterViewModel
import com.zalrador.evacustomer.common.data.dto.splitOrder.OrderPart
import com.zalrador.evacustomer.common.data.dto.splitOrder.ShippingOptions
import com.zalrador.evacustomer.common.netio.ApiService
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
import rx.SchedulerProvider

/** The chosen shipping option sends the cart only the fulfilments it can take: DRP as it is, any other with its item ids. */
@RunWith(RobolectricTestRunner::class)
class ShippingSelectionPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun chosenOptionSendsDrpAndOptionsWithItemsOnly() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The presenter resolves the session through Koin; the App under test may have started its own.
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val api = Retrofit.Builder().baseUrl("https://api.retail.example").build().create(ApiService::class.java)
        val repository = CartRepository(preferences, UserCacheManager.obtain(db.userCache), api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShippingSelectionView::class.java)) { _, _, _ -> null }
            as ShippingSelectionView
        val presenter = ShippingSelectionPresenter(view, SchedulerProvider(), repository)

        val options = arrayListOf(ShippingOptions(arrayListOf(
            FulfillmentCenterViewModel(orderPart = arrayListOf(OrderPart(itemId = "I1"), OrderPart(itemId = " ")),
                fulfilmentOptionId = "HD", shippingType = "Home Delivery", leadTimePreText = "By ", leadTime = "Tomorrow",
                fulfilmentOptionName = "Standard"),
            FulfillmentCenterViewModel(fulfilmentOptionId = "DRP", shippingType = "Home Delivery",
                leadTimePreText = "By ", leadTime = "Tomorrow", fulfilmentOptionName = "Drop"),
            FulfillmentCenterViewModel(orderPart = arrayListOf(OrderPart(itemId = "")), fulfilmentOptionId = "SP")
        )))

        val selection = presenter.buildSplitShipment(options, 0)

        assertEquals(listOf(SplitFulfilmentItem("HD", listOf("I1")), SplitFulfilmentItem("DRP", emptyList())),
            selection.fulfilmentItems)
        assertEquals("Home Delivery", selection.shippingTypes)
        assertEquals("By Tomorrow", selection.leadTimes)
        assertEquals("Standard | Drop", selection.fulfilmentNames)
    }
}
