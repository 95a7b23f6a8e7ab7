package login

import android.content.Context
import java.util.Locale
import sdk.core.ModuleType
import sdk.core.SdkBuilder
import sdk.core.SdkConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow
import analytics.Analytics2
import nd.EventHistory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import options.Environment
import options.VitaminTheme
import app.di3.DataModule
import app.di3.NetworkModule
import config.AuthConfig

class LoginSdk {
    companion object {
        /**
         * Creates a SDK Configuration for Login module
         *
         * @param loginAuthClientId client id used for authentication
         * @param loginAuthRedirectHostLogin redirect host used after login
         * @param loginAuthRedirectHostLogout redirect host used after logout
         * @param loginAuthRedirectScheme redirect scheme used for authentication
         * @param aiaBffApiKey API key of the BFF
         *
         */
        fun createConfiguration(
            loginAuthClientId: String,
            loginAuthRedirectScheme: String,
            loginAuthRedirectHostLogin: String,
            loginAuthRedirectHostLogout: String,
            aiaBffApiKey: String
        ): SdkConfiguration {
            // The map keys must match the ones read back in initialize; a renamed key makes the
            // cast there throw.
            return SdkConfiguration(
                mapOf(
                    "AUTH_CLIENT_ID" to loginAuthClientId,
                    "AUTH_REDIRECT_SCHEME" to loginAuthRedirectScheme,
                    "AUTH_REDIRECT_HOST_LOGIN" to loginAuthRedirectHostLogin,
                    "AUTH_REDIRECT_HOST_LOGOUT" to loginAuthRedirectHostLogout,
                    "AIA_BFF_API_KEY" to aiaBffApiKey
                ),
                type = ModuleType.LOGIN
            )
        }
    }

    /**
     * Initializes the login sdk with all the necessary data.
     *
     * @param applicationContext context used to call init
     * @param environment environment
     * @param vitaminTheme theme used in the view
     * @param enableGestureNavigation if we enable android gesture navigation
     * @param locale  force the sdk to have a specific locale
     * @param loginConfiguration authentication settings of the Login module
     * @param builderConfiguration configuration handed to the SDK builder
     * @param trackingConfiguration tracking settings; tracking is only set up when given
     * @param blackForestActivityResultDispatcher passed on to the tracking setup
     * @return the tracking result, or null without a tracking configuration
     * */
    fun initialize(
        applicationContext: Context,
        environment: Environment,
        vitaminTheme: VitaminTheme,
        enableGestureNavigation: Boolean = false,
        locale: Locale? = null,
        loginConfiguration: SdkConfiguration,
        builderConfiguration: SdkConfiguration? = null,
        trackingConfiguration: SdkConfiguration? = null,
        blackForestActivityResultDispatcher: Function1<*, *>? = null
    ): MutableSharedFlow<*>? {

        // Guards against passing a configuration built for another module, such as swapping the
        // login and tracking arguments, before any global state is touched.
        if (loginConfiguration.type != ModuleType.LOGIN) {
            throw Exception(
                "AiaSdkConfiguration for login module is incorrect. Please use " +
                        "LoginSdk.getAiASdkConfiguration(...)\n" +
                        "If you are already using this, please double check your AiaSdkConfiguration order " +
                        "in the init function\n"
            )
        }

        SdkBuilder().initialize(
            appId = "Member demo",
            appName = "integrators_will_populate_this",
            applicationContext = applicationContext,
            environment = environment,
            vitaminTheme = vitaminTheme,
            enabled = enableGestureNavigation,
            locale = locale,
            configuration = builderConfiguration
        )

        // Each key must be present and hold a String, or the cast throws and initialization stops
        // after the builder has already been configured.
        AuthConfig.apply {
            clientId = loginConfiguration.params["AUTH_CLIENT_ID"] as String
            redirectScheme = loginConfiguration.params["AUTH_REDIRECT_SCHEME"] as String
            redirectHostLogin = loginConfiguration.params["AUTH_REDIRECT_HOST_LOGIN"] as String
            redirectHostLogout = loginConfiguration.params["AUTH_REDIRECT_HOST_LOGOUT"] as String
            aiaBffApiKey = loginConfiguration.params["AIA_BFF_API_KEY"] as String
        }

        // The modules must be loaded before any getKoinInstance call, since the EventHistory
        // lookup below resolves from them.
        loadKoinModules(
            listOf(
                DataModule.module,
                NetworkModule.module,
                app.di3.module,
                NetworkModule.interceptors
            )
        )

        // Runs after AuthConfig is filled, so the client id recorded here is the one just read
        // from the configuration.
        Analytics2.apply {
            put("clientID", AuthConfig.clientId)
        }

        var eventHistory: MutableSharedFlow<*>? = null
        // Without a tracking configuration no EventHistory is resolved and null is returned.
        if (trackingConfiguration != null) {
            val instance = getKoinInstance<EventHistory>()
            // All four tracking keys must be present as Strings; the flags are true only for
            // "true" in any letter case, and a queue size that is not an integer makes toInt throw
            // NumberFormatException.
            eventHistory = instance.createModule(
                eventTrackingEnabled = (trackingConfiguration.params["EVENT_TRACKING_ENABLED"] as String).toBoolean(),
                apiTrackingEnabled = (trackingConfiguration.params["API_TRACKING_ENABLED"] as String).toBoolean(),
                eventTrackingQueueSize = (trackingConfiguration.params["EVENT_TRACKING_QUEUE_SIZE"] as String).toInt(),
                apiTrackingQueueSize = (trackingConfiguration.params["API_TRACKING_QUEUE_SIZE"] as String).toInt(),
                blackForestActivityResultDispatcher = blackForestActivityResultDispatcher
            )
        }

        return eventHistory
    }
}

/**
 * Resolves [T] from Koin through a throwaway [KoinComponent].
 */
internal inline fun <reified T : Any> getKoinInstance(
    qualifier: Qualifier? = null,
    parameter: Any? = null
): T {
    // The anonymous component exists only to reach inject; the lazy value is resolved on first
    // access, here immediately.
    return object : KoinComponent {
        val value: T by inject(qualifier) { parametersOf(parameter) }
    }.value
}
