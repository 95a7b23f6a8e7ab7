// Stand-in for Datadog's client credentials (com.datadog.android:dd-sdk-android, not served here).
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?
)
