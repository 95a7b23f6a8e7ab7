// Stand-in for Datadog's SDK configuration (com.datadog.android:dd-sdk-android, not served here):
// the builder keeps the switches it is given; nothing is collected or sent.
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

class Configuration private constructor(val site: DatadogSite) {
    class Builder(
        val logsEnabled: Boolean,
        val tracesEnabled: Boolean,
        val crashReportsEnabled: Boolean,
        val rumEnabled: Boolean
    ) {
        private var site = DatadogSite.US1

        fun trackBackgroundEvents(): Builder = this

        fun trackLongTasks(): Builder = this

        fun useErrorTrackingStrategy(strategy: Any?): Builder = this

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun build(): Configuration = Configuration(site)
    }
}
