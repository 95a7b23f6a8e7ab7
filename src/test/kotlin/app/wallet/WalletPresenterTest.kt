/*
 * Two tests around the wallet. The first creates the signed-in member's wallet, loads a gift card
 * into it through GiftCardPresenter, and then re-reads the balance and the transactions. The
 * second submits the same card over a client whose interceptor throws. Each presenter gets its own
 * proxy view. The wallet view keeps every balance it is shown, so the first and last entries give
 * the amount before and after the card.
 */
package app.wallet

import app.analytics.util.AppUtils
import app.giftcard.AddGiftCardContract
import app.giftcard.GiftCardPresenter
import app.giftcard.GiftCardRepository
import app.res.ResourceIds2
import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil
import standin.signIn
import wallet.WalletView

/** A gift card loaded into the wallet the screen created shows up in its balance and its transactions. */
@RunWith(RobolectricTestRunner::class)
class WalletPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun giftCardCreditsTheCreatedWallet() {
        val start = RepositoryStart(session = true)
        // The wallet is the signed-in member's.
        start.signIn()
        val balances = mutableListOf<String>()
        var history: WalletAllTransactionHistoryResponse? = null
        // Set by showNoWalletTransactions, which the Expired-tab load must call.
        var noneExpired = false
        val walletView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showBalance" -> { balances.add(args[0] as String); null }
                "showTransactions" -> { history = args[0] as WalletAllTransactionHistoryResponse; null }
                "showNoWalletTransactions" -> { noneExpired = true; null }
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
        val wallet = WalletPresenter(walletView, SchedulerProvider(), start.repository(::WalletRepository))

        // As the wallet screen does for a member without a wallet: create it, then balance and history follow.
        wallet.requestCreateWallet()
        // Creating the wallet leads to a shown balance, and that first balance is the base the
        // credit is measured from.
        idleUntil { balances.isNotEmpty() }
        // Balances arrive as strings and are parsed to compare; for example, a starting 0 plus the
        // 500 card gives 500.0.
        val before = balances.last().toDouble()
        GiftCardPresenter(cardView, start.repository(::GiftCardRepository), SchedulerProvider())
            .submitGiftCard("6000100010001000", "1111")
        idleUntil { loaded != null }
        // history is cleared so that the wait below sees only the reload's answer, not the one
        // that followed creation.
        history = null
        wallet.fetchBalance()
        wallet.fetchTransactions(false)
        // Both a second balance and a non-empty transaction list must arrive before the checks
        // run.
        idleUntil { balances.size > 1 && history?.transactions?.isNotEmpty() == true }

        assertEquals("500", loaded)
        // Compared within 0.001 because both sides are parsed doubles.
        assertEquals(before + 500, balances.last().toDouble(), 0.001)
        // The first transaction's header is Gift card followed by the card number.
        assertEquals("Gift card 6000100010001000", history?.transactions?.first()?.transactionHeader)
        // Its row shows the date it was loaded on; and the Expired tab does not list the fresh credit.
        assertTrue(AppUtils.formatDateTime(history?.transactions?.first()?.transactionDate, "MMM dd, yyyy").isNotEmpty())
        // true asks for the Expired tab's list. The fresh credit must not be in it, so the view
        // should get showNoWalletTransactions.
        wallet.fetchTransactions(true)
        idleUntil { noneExpired }
        assertTrue(noneExpired)
        start.db.close()
    }

    @Test
    fun unreachableServerShowsTheGiftCardError() {
        // Every request fails with IOException before it reaches a server.
        val offline = OkHttpClient.Builder().addInterceptor { throw IOException("offline") }.build()
        val start = RepositoryStart(offline, session = true)
        val errors = mutableListOf<Any?>()
        var loadingOff = false
        val cardView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddGiftCardContract::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onError" -> { errors.add(args[0]); null }
                "setLoading" -> { loadingOff = args[0] == false; null }
                else -> null
            }
        } as AddGiftCardContract

        GiftCardPresenter(cardView, start.repository(::GiftCardRepository), SchedulerProvider())
            .submitGiftCard("6000100010001000", "1111")
        idleUntil { errors.isNotEmpty() }

        assertTrue(loadingOff)
        // The view gets the resource id something_went_wrong, not the exception's message.
        assertEquals(listOf<Any?>(ResourceIds2.something_went_wrong), errors)
        start.db.close()
    }
}
