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
        return GsonBuilder().create()
    }


    /**
     * All three timeouts are set to 60 seconds.
     */
    @Provides
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): hz.z_2 {
        val builder = hz.z_2.a_2()
            .e(60, TimeUnit.SECONDS)
            .T(60, TimeUnit.SECONDS)
            .R(60, TimeUnit.SECONDS)

        // Auth interceptor is added before the logging one, so logged requests include the headers
        // it adds.
        builder.a(authInterceptor)

        // Full request logging includes auth headers, so it is limited to debug builds
        if (AppConfig.DEBUG_BUILD) {
            val httpLoggingInterceptor = vz.a_2().c(vz.a_2.a_3.BODY)
            builder.a(httpLoggingInterceptor)
        }
        return builder.c()
    }

    /**
     * The injected Gson is not passed to the converter, so the converter uses its own default
     * instance.
     */
    @Provides
    fun provideApiService(
        gson: Gson,
        okHttpClient: hz.z_2
    ): ApiService {
        // The base URL is fixed here; every ApiService call resolves against it.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(okHttpClient)
            .build()
            .create(ApiService::class.java)
    }
}
