// Stand-in for Datadog's site choice (com.datadog.android:dd-sdk-android, not served here).
package com.datadog.android

enum class DatadogSite {
    US1,
    EU1
}
