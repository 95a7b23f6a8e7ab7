/*
 * Wraps wallet network calls and the wallet content query on top of SettingsStore, whose
 * apiService, cache and cdaClient it uses. Each wallet call builds its URL with
 * AppUtils.buildApiUrl and passes getBirthDate(), the login token read from cache, and the
 * platform string ANDROID. The methods return ApiService's results directly.
 */
package app.wallet

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.wallet.dataclass.AllTransactionRequest
import app.analytics.util.AppUtils
import app.checkout.SettingsStore
import app.preferences.GeneralPreferences
import app.res.UserCacheManager

class WalletRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    appDatabase: AppDatabase,
    cdaClient: CDAClient
) :
    SettingsStore(
        appPreferences,
        userCacheManager,
        apiService,
        cdaClient
    ) {
    private val database: AppDatabase = appDatabase
    /**
     * offers_flag and the request body go straight through to the history call, after the
     * currency.
     */
    fun fetchTransactionHistory(
        allTransactionRequest: AllTransactionRequest,
        offers_flag: Boolean
    ) = apiService.allTransactionHistory(
            AppUtils.buildApiUrl(
                "/dsi_dosa_wallet/v1/history",
                1
            ),
            getBirthDate(),
            cache.getStringOrNull("loginAuthToken"),
            "ANDROID",
            getCurrency(),
            offers_flag,
            allTransactionRequest
        )

    /**
     * Unlike the other calls, wallet creation sends no currency and passes null as its last
     * argument.
     */
    fun createWallet2() = apiService.createWallet(
            AppUtils.buildApiUrl(
                "/dsi_dosa_wallet/v1/create",
                1
            ),
            getBirthDate(),
            cache.getStringOrNull("loginAuthToken"),
            "ANDROID",
            null
        )

    /**
     * Balance takes no body, only the URL, the shared values and the currency.
     */
    fun fetchBalance2() = apiService.fetchBalance(
            AppUtils.buildApiUrl(
                "/dsi_dosa_wallet/v1/balance",
                1
            ),
            getBirthDate(),
            cache.getStringOrNull("loginAuthToken"),
            "ANDROID", getCurrency()
        )

    // Wallet content entries from Contentful, including linked entries up to 10 levels deep
    val walletEntries
        get() = cdaClient.observe(CDAEntry::class.java).where("content_type", "wallet")
            .include(10)
            .all()
}
