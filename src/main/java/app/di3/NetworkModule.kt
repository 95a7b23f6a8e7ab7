/*
 * Koin definitions for the sign-in SDK's HTTP stack. One module declares four named interceptors.
 * The other builds an OkHttpClient from those interceptors by name, and a Retrofit IdentityService
 * on that client. Both modules must be loaded together, because the client resolves the
 * interceptors by qualifier and the service resolves the client by qualifier.
 */
package app.di3

import com.torrodex.login.data.service.IdentityService
import config.AuthConfig
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import login.createApiKeyInterceptor
import login.getApplicationIdInterceptor
import login.getAuthTokenInterceptor
import login.getLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import sdk.core.SdkSettings
import settings.LoginConfig

/**
 * The sign-in SDK's member API: its interceptors (API key and SDK version, application id, signed-in
 * token, traffic history) and the IdentityService on the environment's API base, with the network
 * timeouts SdkBuilder set.
 */
object NetworkModule {
    val interceptors = org.koin.dsl.module {
        single(named("apiKeyInterceptor")) { createApiKeyInterceptor(AuthConfig.aiaBffApiKey, "5.0.0") }
        single(named("applicationIdInterceptor")) { getApplicationIdInterceptor() }
        single(named("authTokenInterceptor")) { getAuthTokenInterceptor() }
        single(named("loggingInterceptor")) { getLoggingInterceptor() }
    }

    val module = org.koin.dsl.module {
        // Interceptors run in the order they are added, so the logging one sees each request after
        // the API key, application id and token interceptors have changed it. All four timeouts
        // are read as milliseconds.
        single(named("loginSdkClient")) {
            OkHttpClient.Builder()
                .addInterceptor(get<Interceptor>(named("apiKeyInterceptor")))
                .addInterceptor(get<Interceptor>(named("applicationIdInterceptor")))
                .addInterceptor(get<Interceptor>(named("authTokenInterceptor")))
                .addInterceptor(get<Interceptor>(named("loggingInterceptor")))
                .callTimeout(SdkSettings.networkCallTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(SdkSettings.networkConnectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(SdkSettings.networkReadTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(SdkSettings.networkWriteTimeout, TimeUnit.MILLISECONDS)
                .build()
        }
        single<IdentityService> {
            // Retrofit rejects a base URL whose path does not end in a slash, so apiUrl must
            // supply one. ignoreUnknownKeys lets responses carry fields that the service's models
            // lack without failing decoding.
            Retrofit.Builder()
                .baseUrl(LoginConfig.environment().apiUrl())
                .client(get(named("loginSdkClient")))
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(IdentityService::class.java)
        }
    }
}
