package app.wallet

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.giftcard.AddGiftCardContract
import app.giftcard.GiftCardPresenter
import app.giftcard.GiftCardRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse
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
import wallet.WalletView

/** A gift card loaded into the wallet the screen created shows up in its balance and its transactions. */
@RunWith(RobolectricTestRunner::class)
class WalletPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun giftCardCreditsTheCreatedWallet() {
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
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val cache = UserCacheManager.obtain(db.userCache)
        val balances = mutableListOf<String>()
        var history: WalletAllTransactionHistoryResponse? = null
        val walletView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showBalance" -> { balances.add(args[0] as String); null }
                "showTransactions" -> { history = args[0] as WalletAllTransactionHistoryResponse; null }
                else -> null
            }
        } as WalletView
        var loaded: String? = null
        val cardView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddGiftCardContract::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onBalanceUpdated" -> { loaded = args[0] as String; null }
                else -> null
            }
        } as AddGiftCardContract
        val wallet = WalletPresenter(walletView, SchedulerProvider(), WalletRepository(preferences, cache, api, db, cda))

        // As the wallet screen does for a member without a wallet: create it, then balance and history follow.
        wallet.requestCreateWallet()
        waitFor { balances.isNotEmpty() }
        val before = balances.last().toDouble()
        GiftCardPresenter(cardView, GiftCardRepository(preferences, cache, api, db, cda), SchedulerProvider())
            .submitGiftCard("GC1000", "1111")
        waitFor { loaded != null }
        history = null
        wallet.fetchBalance()
        wallet.fetchTransactions(false)
        waitFor { balances.size > 1 && history?.transactions?.isNotEmpty() == true }

        assertEquals("500", loaded)
        assertEquals(before + 500, balances.last().toDouble(), 0.001)
        assertEquals("Gift card GC1000", history?.transactions?.first()?.transactionHeader)
        db.close()
    }
}
