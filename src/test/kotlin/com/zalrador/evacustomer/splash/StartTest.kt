package com.zalrador.evacustomer.splash

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

/**
 * The start as the launcher runs it: the splash routes a guest to the home shell, and a launch
 * that carries a session expiry to login, whatever the stored login choice.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun launchSplash(intent: Intent): Intent? {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        settle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun guestLaunchReachesHome() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val next = launchSplash(Intent(app, SplashActivity::class.java))
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle()
        assertFalse(home.isFinishing)
    }

    @Test
    fun sessionExpiredLaunchGoesToLogin() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val next = launchSplash(Intent(app, SplashActivity::class.java).putExtra("extra_session_expired", true))
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
