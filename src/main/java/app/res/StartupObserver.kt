package app.res

import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.preferences.GeneralPreferences

/**
 * Every call goes through a safe call, so a null preferences object turns all lifecycle callbacks
 * into no-ops.
 */
class StartupObserver(private val session: GeneralPreferences?) : LifecycleObserver {
    companion object

    /**
     * Reset last update and set the startup flags
     **/
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        session?.setWcmsCategoriesLastUpdate()
        session?.setWcmsCategoriesEnabled(true)
        session?.setAutomatedBagPopUp(false)
    }

    /**
     * When start check last updated date. If last update is not today then update it
     **/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Only rewrites the timestamp when the stored one falls on an earlier day, so several
        // starts in one day keep the first stamp.
        session?.getWcmsCategoriesLastUpdate()?.let { lastUpdate ->
            if (!DateUtils.isToday(lastUpdate)) {
                // Smart cast holds because session is a val and was checked non-null by the safe
                // call above.
                session.setWcmsCategoriesLastUpdate()
            }
        }
    }
}
