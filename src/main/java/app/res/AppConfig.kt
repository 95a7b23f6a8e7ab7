package app.res

import com.zalrador.evacustomer.BuildConfig

/**
 * Build switches read across the app. Mock locations are taken for store matching only in debug
 * builds.
 */
object AppConfig {
    const val DEBUG_BUILD: Boolean = BuildConfig.DEBUG_BUILD

    const val allowMockLocation: Boolean = DEBUG_BUILD

    const val mockLocationAllowed: Boolean = allowMockLocation
}
