// Stand-in for Amplitude's ServerZone (com.amplitude:analytics-core, not served here).
package com.amplitude.core

enum class ServerZone { US, EU }
