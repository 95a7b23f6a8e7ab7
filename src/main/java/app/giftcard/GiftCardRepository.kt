/*
 * Adds the wallet API's gift card load call to the shared settings store.
 */
package app.giftcard

import app.analytics.util.AppUtils
import app.checkout.SettingsStore
import app.preferences.GeneralPreferences
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.wallet.dataclass.LoadGiftCardRequest
import com.zalrador.evacustomer.home.wallet.dataclass.LoadGiftCardResponse
import io.reactivex.Single

class GiftCardRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    private val appDatabase: AppDatabase,
    cdaClient: CDAClient
) : SettingsStore(
    appPreferences,
    userCacheManager,
    apiService,
    cdaClient
) {
    fun loadGiftCard(request: LoadGiftCardRequest): Single<LoadGiftCardResponse> {

        // Returns the api Single without schedulers, so the caller chooses the threads. The
        // request carries the birth date, the cached loginAuthToken (possibly null), platform
        // ANDROID, the currency and type GIFT_CARD, with the URL built by AppUtils.buildApiUrl.
        return (apiService.loadGiftCard(
            AppUtils.buildApiUrl("/dsi_dosa_wallet/v1/load", 1),
            getBirthDate(),
            cache.getStringOrNull("loginAuthToken"),
            "ANDROID",
            getCurrency(),
            "GIFT_CARD",
            request
        ))
    }

}
