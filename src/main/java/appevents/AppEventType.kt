/*
 * Maps a raw event string to an AppEventType: MOBILE_APP_INSTALL and CUSTOM_APP_EVENTS are
 * recognized, and any other value becomes OTHER.
 */
package appevents

enum class AppEventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {

        fun fromRawValue(rawValue: String): AppEventType {
            return when(rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }

    }
}
