/*
 * Builds the HTTP stack in one direction: AuthInterceptor, then OkHttpClient, then Retrofit, then
 * ApiService. The interceptor needs preferences, the user cache and the CDA client from AppModule.
 * Nothing here is scoped, so every ApiService injection builds a new OkHttpClient and Retrofit
 * instance. Timeouts, interceptor order and debug-only body logging are all fixed in
 * provideOkHttpClient.
 */
package app.di4

import app.imaging.AuthInterceptor
import app.preferences.GeneralPreferences
import app.res.AppConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.netio.ApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Here we provide network related objects.
 */
@Module
class NetworkModule {

    /**
     * Built fresh per OkHttpClient, from the same preferences and user cache the repositories use.
     */
    @Provides
    fun provideAuthInterceptor(
        preferences: GeneralPreferences,
        userCacheManager: UserCacheManager,
        cdaClient: CDAClient
    ): AuthInterceptor {
        return AuthInterceptor(preferences, userCacheManager, cdaClient)
    }

    @Provides
    fun provideGson(): Gson {
        // Default Gson with no custom adapters or naming policy.
        return GsonBuilder().create()
    }


    @Provides
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): okhttp3.OkHttpClient {
        // Connect, read and write each allow 60 seconds before the call fails.
        val builder = okhttp3.OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // Application interceptors run in the order they are added, so the logging interceptor
        // sees requests after AuthInterceptor has changed them.
        builder.addInterceptor(authInterceptor)

        // Full request logging includes auth headers, so it is limited to debug builds
        if (AppConfig.DEBUG_BUILD) {
            // BODY level logs request and response lines, headers and full bodies.
            val httpLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(httpLoggingInterceptor)
        }
        return builder.build()
    }

    @Provides
    fun provideApiService(
        gson: Gson,
        okHttpClient: okhttp3.OkHttpClient
    ): ApiService {
        // The RxJava2 adapter lets ApiService methods return RxJava2 types, and the Gson converter
        // handles request and response bodies. Every call goes to the fixed base URL through the
        // client built above.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(okHttpClient)
            .build()
            .create(ApiService::class.java)
    }
}
