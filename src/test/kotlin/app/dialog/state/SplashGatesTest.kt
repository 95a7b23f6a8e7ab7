/*
 * Runs SplashViewModel's start chain three times over the settings entries that RepositoryStart
 * serves, editing those entries between runs. setting swaps the value in a standin.Content entry
 * by reflection. serve keeps each key's first old value, so restore can put every touched setting
 * back after the test. runSplashChain builds a fresh repository and view model for each run. It
 * then polls until a dialog shows or the user state turns true.
 */
package app.dialog.state

import android.os.Looper
import app.checkout.AccountRepository
import app.res.AppDispatchers
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.SchedulerProvider
import standin.RepositoryStart

/**
 * The splash's gates over the settings the backend stand-in serves: maintenance mode stops the
 * start before the version check, a configured version above 176 forces the update, and with
 * neither (the stand-in's own settings: maintenance off, version 176) no dialog shows and the start goes on.
 */
@RunWith(RobolectricTestRunner::class)
class SplashGatesTest {
    /**
     * Holds each changed key's value from before the test first changed it. Later changes to the
     * same key don't replace it.
     */
    private val changed = HashMap<String, Any?>()

    @After
    fun restore() {
        // Runs after each test, so the next test sees the settings as they were before any serve
        // call.
        changed.forEach { (key, value) -> setting(key, value) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setting(key: String, value: Any?): Any? {
        // Entries are found by id "set-" plus the key, for example "set-maintenance_mode_android".
        // first throws if there is no such entry.
        val entries = Class.forName("standin.Content").getDeclaredField("ENTRIES").apply { isAccessible = true }.get(null) as List<MutableMap<String, Any?>>
        val fields = entries.first { it["id"] == "set-$key" }["fields"] as MutableMap<String, Any?>
        // put returns the value it replaced, which serve keeps so it can be restored later.
        return fields.put("value", value)
    }

    private fun serve(key: String, json: String) {
        val old = setting(key, json)
        // putIfAbsent keeps the oldest value. Maintenance, served twice, is therefore restored to
        // its value from before the test, not to the first JSON served.
        changed.putIfAbsent(key, old)
    }

    /**
     * Each run builds a new RepositoryStart and view model, so the dialog and user states start
     * fresh.
     */
    private fun runSplashChain(): SplashViewModel {
        val start = RepositoryStart()
        val repository = start.repository(::AccountRepository)
        val viewModel = SplashViewModel(repository, SchedulerProvider(), AppDispatchers())
        viewModel.gsn = Gson()
        viewModel.setAnalytics(GoogleAnalytics.getInstance(start.context))
        viewModel.loadAppSettings()
        // Polls up to 300 times, 100 ms apart, about 30 seconds in all, idling the main looper
        // each round so posted work runs. It stops at the first of the three outcomes. If none
        // comes, the view model is returned as it is and the asserts decide.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getChooseDialogState().value.showDialog || viewModel.getForcedRibbonState().value.showDialog || viewModel.getUserState().value) break
            Thread.sleep(100)
        }
        return viewModel
    }

    @Test
    fun maintenanceStopsTheStartAVersionAbove176ForcesTheUpdateAndNeitherGoesOn() {
        // With the settings untouched, neither dialog shows and the user state turns true.
        val open = runSplashChain()
        assertFalse(open.getChooseDialogState().value.showDialog)
        assertFalse(open.getForcedRibbonState().value.showDialog)
        assertTrue(open.getUserState().value)

        // Both gates are turned on. Maintenance, with shouldShow true, must win, so the version
        // check is never reached and the forced dialog stays hidden.
        serve("maintenance_mode_android", """{"title": "We are under maintenance", "description": "Please come back in a while.", "shouldShow": true}""")
        // The version is given in description. shouldShow is false here, yet the third run still
        // forces the update, so the version check goes by the number, 180 being above 176.
        serve("android_force_update_version", """{"description": "180", "shouldShow": false}""")
        val closed = runSplashChain()
        assertTrue(closed.getChooseDialogState().value.showDialog)
        assertEquals("Please come back in a while.", closed.getChooseDialogState().value.description)
        assertFalse(closed.getForcedRibbonState().value.showDialog)
        assertFalse(closed.getUserState().value)

        // Turning maintenance off leaves the version setting at 180, so the third run reaches the
        // version check and is forced to update.
        serve("maintenance_mode_android", """{"title": "", "description": "", "shouldShow": false}""")
        val forced = runSplashChain()
        assertTrue(forced.getForcedRibbonState().value.showDialog)
        assertTrue(forced.getForcedRibbonState().value.isForced)
        assertEquals("A new version of the app is available.", forced.getForcedRibbonState().value.message)
        assertFalse(forced.getUserState().value)
    }
}
