/*
 * Fetches an access token for reviews through a client-credentials request. The request uses Basic
 * auth built from the stored encoded credentials and returns the call as a Single.
 */
package app.checkout

import app.preferences.GeneralPreferences
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.common.data.dto.reviews.ReviewAuthTokenResponse
import io.reactivex.Single
import java.io.UnsupportedEncodingException
import timber.log.Timber

class ReviewTokenRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    cdaClient: CDAClient
) : SettingsStore(appPreferences, userCacheManager, apiService, cdaClient) {

    /**
     * If reading the credentials throws UnsupportedEncodingException, it logs at debug level and
     * returns null instead of a Single, so callers must check for null.
     */
    fun getReviewAuthToken(): Single<ReviewAuthTokenResponse>? {
        return try {
            val encodedCredentials = appPreferences.keyManager.encodedCredentials
            apiService.refreshReviewAuthToken(
                "client_credentials",
                "Basic $encodedCredentials"
            )
        } catch (e: UnsupportedEncodingException) {
            Timber.d(e)
            null
        }
    }
}
