/*
 * Intercepts each OkHttp request, adds a channel header and takes one of three paths by URL.
 * Global API host requests are resent once with a fresh review token after a 401. Category
 * requests answered with 301 are resent to the id named in the body. Other requests from signed-in
 * users may start a session refresh and be resent with a cached bearer header. Tokens pass from
 * refreshSession to that resend only through the repository cache, which the refresh callback
 * fills asynchronously.
 */
package app.imaging

import app.analytics.util.ViewUtils
import app.checkout.ReviewTokenRepository
import app.preferences.GeneralPreferences
import app.res.AppConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.AnalyticsTracker
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import com.google.gson.JsonParser
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.torrodex.login.data.model.UserState
import login.SessionManager
import login.formatDateTime
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

class AuthInterceptor(preferences: GeneralPreferences, userCacheManager: UserCacheManager, cdaClient: CDAClient) : Interceptor {

    companion object {
        private val TAG = AuthInterceptor::class.java.simpleName
    }

    private var lastResponse: Response? =  null

    private val sessionManager by inject<SessionManager>(SessionManager::class.java)
    /**
     * Builds the repository once, with its own Retrofit ApiService on a separate OkHttpClient that
     * does not include this interceptor. The lazy client is read at once by client(client), so it
     * is created here as well.
     */
    private val repository = run {
        val client by lazy {
            val secondsInMillis = TimeUnit.SECONDS
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(60, secondsInMillis)
                .readTimeout(60, secondsInMillis)
                .writeTimeout(60, secondsInMillis)


            if (AppConfig.DEBUG_BUILD) {
                clientBuilder.addInterceptor(okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY))
            }

            clientBuilder.build()
        }

        val apiService = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(client)
            .build()
            .create(ApiService::class.java)

        return@run ReviewTokenRepository(preferences, userCacheManager, apiService, cdaClient)
    }


    /**
     * Keeps everything up to and including the last slash, so ".../category/123" becomes
     * ".../category/"; a string without a slash comes back unchanged.
     */
    private fun stripLastPathSegment(url: String): String {
        val lastSlash = url.lastIndexOf("/")
        return if (lastSlash == -1) url else url.substring(0, lastSlash + 1)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The retries below are built from this request, so they carry the channel header too.
        val request = chain.request().newBuilder().addHeader("channel", "ANDROID").build()
        val url = request.url.toString()
        var lastResponse: Response? = null
        if (url.startsWith("https://api-global.retail.example")) {
            val response = chain.proceed(request)
            lastResponse = response
            if (response.code == 401) {
                // blockingGet holds the network thread until the token arrives. When it yields
                // null, the code falls through and the original 401 response is returned.
                repository.getReviewAuthToken()?.blockingGet()?.apply {
                    repository.cache.put(UserCache("ReviewAuthToken", "Bearer ${getToken()}"))
                    // The header value is read back from the cache entry just written, so it
                    // already has the Bearer prefix.
                    val newRequest = request.newBuilder().removeHeader("Authorization").addHeader("Authorization", repository.cache.getString("ReviewAuthToken")).build()
                    response.close()
                    return chain.proceed(newRequest)
                }
            }
        } else if (request.url.toString().contains("/dsi_dosa_pim/v1/categories/category/")) {
            val response = chain.proceed(request)
            lastResponse = response
            //retry the request with the category id from the body of a moved category
            if (response.code == 301) {
                val body = response.body
                body?.let {
                    // Reads the whole body as JSON and takes its categoryId field as a string. The
                    // new URL replaces the last path segment with that id, so ".../category/old"
                    // becomes ".../category/" followed by the id.
                    val categoryId = JsonParser.parseString(it.string()).asJsonObject.get("categoryId").asString
                    val newRequest = request.newBuilder().url(stripLastPathSegment(request.url.toString()) + categoryId).build()
                    return chain.proceed(newRequest)
                }
            }
        } else {
            //requests of signed-out users pass through unchanged
            if (!repository.isLoggedIn()) {
                return chain.proceed(request)
            }
            // The value from getUserId is treated as a millisecond timestamp. When it is null, the
            // request goes out unchanged.
            sessionManager.getUserId()?.apply {
                val refreshTime = "Refresh time ${Date(this).formatDateTime()} ---"
                ViewUtils.w(refreshTime)
                /** if the session is about to expire manually refresh the session and replace with the new token **/
                if (Date(this - 120000).before(Date())) {

                    // Worked example: for a value 60 seconds ahead, subtracting 120000 ms gives a
                    // time 60 seconds in the past, so the refresh runs. A value ten minutes ahead
                    // skips it.
                    refreshSession()
                    // put Thread to sleep for a while to make sure the token is refreshed
                    Thread.sleep(2000)
                    // refreshSession only starts the refresh. The header built here uses whatever
                    // token the callback has stored by the end of the sleep.
                    return retryWithAuthHeader(request, chain)
                }
                //refresh the session when no refresh token has been stored yet
                if (repository.isLoggedIn() && repository.cache.getString("loginRefreshToken").isEmpty() && sessionManager.getUserId() != null) {
                    refreshSession()
                    // put Thread to sleep for a while to make sure the token is refreshed
                    Thread.sleep(2000)
                    return retryWithAuthHeader(request, chain)
                }
                return chain.proceed(request)
            }
            return chain.proceed(request)
        }
        // Returns the first response from either special host when no retry was made; lastResponse
        // is local to this call.
        return lastResponse ?: chain.proceed(request)
    }

    /**
     * Reauthenticate user session to obtain refresh token
     */
    private fun refreshSession() {
        // The callback stores tokens only for an Authorized state whose token and idToken are both
        // non-blank. On error it logs, prints the stack trace and tracks a LOGOUT_USER event
        // without changing the cache.
        sessionManager.refreshSession(true) { data, error ->
            error?.let { ex ->
                ViewUtils.w("loginException --- ${ex.originalThrowable}")
                ex.printStackTrace()
                AnalyticsTracker.getInstance().track(AnalyticsTracker.TrackedEvent("LOGOUT_USER", null))
            }
            (data as? UserState.Authorized)?.let { tokens ->
                if (tokens.token.isNotBlank() && tokens.idToken.isNotBlank()) {
                    // The idToken goes under loginRefreshToken, which retryWithAuthHeader and the
                    // empty-value check in intercept both read. The access token goes under
                    // loginAuthToken with a Bearer prefix.
                    val accessToken = UserCache("loginRefreshToken", tokens.idToken)
                    repository.cache.put(accessToken)
                    repository.cache.put(UserCache("loginAuthToken", "Bearer ${tokens.token}"))
                }
            }
        }
    }

    private fun retryWithAuthHeader(request: Request, chain: Interceptor.Chain): Response {
        val newRequest = request.newBuilder()
        newRequest.removeHeader("Authorization").addHeader("Authorization", "Bearer ${repository.cache.getString("loginRefreshToken")}")
        val builder = newRequest.build()
        return chain.proceed(builder)
    }

}
