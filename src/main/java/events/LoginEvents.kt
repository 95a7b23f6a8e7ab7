package events

import analytics.BaseAnalytics
import android.os.Bundle

/**
 * The login screens' event bus: LoginDktFragment posts the user's choices on it and LoginPresenter
 * answers on it (the app login notice, a bad pincode).
 */
class LoginEvents private constructor() : BaseAnalytics<LoginEvents.Event>() {

    /**
     * One event: its name and optional extras, which may be null.
     */
    data class Event(val name: String, val extras: Bundle? = null)

    companion object {
        private val INSTANCE = LoginEvents()

        fun analytics(): LoginEvents = INSTANCE
    }
}
