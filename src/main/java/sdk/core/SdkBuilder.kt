/*
 * Records the host app's identity and options in the shared SdkSettings, resolves network
 * timeouts, starts Koin, and, when enabled, sets up Datadog and registers an event serializer with
 * Analytics2. It then initializes Telemetry and applies the locale, which also goes to Telemetry.
 */
package sdk.core

import android.content.Context
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import analytics.Analytics2
import analytics.EventSerializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.util.Locale
import options.Environment
import options.VitaminTheme
import telemetry.Telemetry

class SdkBuilder {

    fun initialize(
        appName: String,
        appId: String,
        applicationContext: Context,
        environment: Environment,
        vitaminTheme: VitaminTheme,
        enabled: Boolean,
        locale: Locale?,
        configuration: SdkConfiguration?
    ) {
        // These writes must come before isEnabled below, which reads SdkSettings.enabled.
        SdkSettings.appName = appName
        SdkSettings.appId = appId
        SdkSettings.environment = environment
        SdkSettings.enabled = enabled
        SdkSettings.vitaminTheme = vitaminTheme

        applyNetworkTimeouts(configuration)

        // startKoin throws if Koin is already running, so runCatching lets initialize be called
        // again; any such error is dropped.
        runCatching {
            startKoin {
                androidContext(applicationContext)
            }
        }

        if (isEnabled()) {
            val ddConfig =
                Configuration.Builder(true, true, true, true)
                    .trackBackgroundEvents()
                    .trackLongTasks()
                    .useErrorTrackingStrategy(null)
                    .useSite(DatadogSite.EU1)
                    .build()

            // With PENDING consent, collected data is not sent until the consent is changed.
            Datadog.initialize(
                applicationContext,
                Credentials(
                    "<CLIENT_TOKEN>",
                    environment.name,
                    "Member SDK Android",
                    "<APPLICATION_ID>"
                ),
                ddConfig,
                TrackingConsent.PENDING
            )

            Datadog.setVerbosity(Log.VERBOSE)

            Analytics2.register(
                EventSerializer
                    .Builder()
                    .build()
            )
        }

        Telemetry.initialize(applicationContext)
        // This runs after Telemetry.initialize because applyLocale forwards the locale to
        // Telemetry.
        applyLocale(locale)
    }

    fun isEnabled() = SdkSettings.enabled

    fun applyNetworkTimeouts(configuration: SdkConfiguration?) {
        // Each value must parse as a Long, and a missing configuration or key uses the default.
        // For example, params {NETWORK_READ_TIMEOUT=20000} give read 20000, call 45000 and connect
        // and write 10000.
        SdkSettings.networkCallTimeout = configuration?.params?.get("NETWORK_CALL_TIMEOUT")?.toLong() ?: 45000
        SdkSettings.networkConnectTimeout = configuration?.params?.get("NETWORK_CONNECT_TIMEOUT")?.toLong() ?: 10000
        SdkSettings.networkReadTimeout = configuration?.params?.get("NETWORK_READ_TIMEOUT")?.toLong() ?: 10000
        SdkSettings.networkWriteTimeout = configuration?.params?.get("NETWORK_WRITE_TIMEOUT")?.toLong() ?: 10000
    }

    fun applyLocale(locale: Locale?) {
        // A null locale falls back to the device default, so appLocale is always set after this
        // call.
        val resolvedLocale = locale ?: Locale.getDefault()
        SdkSettings.appLocale = resolvedLocale
        Telemetry.setLocale(resolvedLocale)
    }
}
