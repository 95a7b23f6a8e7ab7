// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served here): keeps
// its fields ("&tid", "&cid", ...) for get/set.
package com.google.android.gms.analytics

class Tracker internal constructor(trackingId: String, clientId: String) {
    private val fields = HashMap<String, String?>()

    init {
        fields["&tid"] = trackingId
        fields["&cid"] = clientId
    }

    fun get(key: String): String? = fields[key]

    fun set(key: String, value: String?) {
        fields[key] = value
    }
}
