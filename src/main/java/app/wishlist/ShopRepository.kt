/*
 * Wraps five ApiService calls in cold Flows that each emit one Result2: Success with the response
 * body and "success", or Error with the HTTP status message. A flow sends its request only when
 * collected, so calling the suspend function alone sends nothing. API keys come from the inherited
 * getters getGender, getAddress and getMembershipLevel, and stored tokens from the inherited
 * cache. Only updateCart and requestNotifyMe turn thrown exceptions into Error; in the other three
 * an exception reaches the collector.
 */
package app.wishlist

import app.checkout.SettingsStore
import app.preferences.GeneralPreferences
import wishlist.JsonBody
import wishlist.WishlistRequest
import app.res.UserCacheManager
import app.result.Result2
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.netio.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShopRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    private val appDatabase: AppDatabase,
    cdaClient: CDAClient
) : SettingsStore(appPreferences, userCacheManager, apiService, cdaClient) {

    suspend fun sendFormData(
        token: String?,
        request: WishlistRequest,
    ): Flow<Result2?> = flow {
        // The token is passed exactly as given and may be null; the key comes from getGender().
        val response = apiService.removeAllFromWishlistVitamin(
            apiKey = getGender(),
            auth = token,
            request = request,
        )
        if (response.isSuccessful) {
            val data = response.body()
            emit(Result2.Success(data, "success"))
        } else {
            // An error body is never read, so Error carries only the status message and null data.
            emit(Result2.Error(null, response.message()))
        }

    }

    /**
     * Works like sendFormData but sends a JsonBody to removeFromWishlistVitamin.
     */
    suspend fun sendJsonData(token: String?, body: JsonBody): Flow<Result2?> =  flow {
        val response = apiService.removeFromWishlistVitamin(
            apiKey = getGender(),
            auth = token,
            request = body,
        )
        if (response.isSuccessful) {
            val data = response.body()
            emit(Result2.Success(data, "success"))
        } else {
            emit(Result2.Error(null, response.message()))
        }
    }

    suspend fun updateCart(cartId: List<PersoRecoRequest>, isLive: Boolean): Flow<Result2?> {
        // Stored token without its "Bearer " prefix; only sent when isLive is set
        val token = cache.getStringOrNull("loginAuthToken")
            ?.replace("Bearer ", "")
            ?.trim()
        // The token was read when updateCart was called, not when the flow is collected, so a
        // later login is not seen by this flow.
        return flow {
            val result: Result2? = try {
                val response =
                    apiService.getPersoRecoVitamin(
                        apiKey = getAddress(),
                        token = if (isLive) token else null,
                        request = cartId
                    )
                if (response.isSuccessful) {
                    val data = response.body()
                    Result2.Success(data, "success")
                } else {
                    Result2.Error(null, response.message())
                }
            } catch (e: Exception) {
                // An exception with a null message yields an Error whose message is empty.
                Result2.Error(null, e.message ?: "")
            }
            emit(result)
        }
    }

    suspend fun updateProfile(
        authorization: String?,
        firstname: String?,
        lastname: String?,
        newsletter: Boolean,
        birthday: String?,
    ): Flow<Result2?> = flow {
        // This call has no try/catch, so a network failure propagates out of the flow.
        val response = apiService.updateProfile(
            api_key = getGender(),
            authorization = authorization,
            firstname = firstname,
            lastname = lastname,
            newsletter = newsletter,
            birthday = birthday
        )
        if (response.isSuccessful) {
            val data = response.body()
            emit(Result2.Success(data, "success"))
        } else {
            emit(Result2.Error(null, response.message()))
        }
    }

    suspend fun requestNotifyMe(body: NotifyMeRequest): Flow<Result2?> = flow {
        val result: Result2? = try {
            // The stored token is sent unchanged, including any "Bearer " prefix that updateCart
            // strips.
            val response = apiService.notifyMeVitamin(
                getMembershipLevel(),
                cache.getStringOrNull("loginAuthToken"),
                body
            )
            if (response.isSuccessful) {
                val data = response.body()
                Result2.Success(data, "success")
            } else {
                Result2.Error(null, response.message())
            }
        } catch (e: Exception) {
            Result2.Error(null, e.message ?: "")
        }
        emit(result)
    }
}
