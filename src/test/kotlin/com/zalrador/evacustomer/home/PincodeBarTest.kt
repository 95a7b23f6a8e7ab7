package com.zalrador.evacustomer.home

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.view.ViewGroup
import address.pincode.AddressSelectionFragment
import androidx.test.core.app.ApplicationProvider
import app.checkout.CustomerRepository
import app.ui.binding.ConstraintThreeTextBinding
import app.ui.binding.MainActivityBinding
import app.ui.binding.SearchScreenBinding
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.RepositoryStart
import standin.RepositoryStart.Companion.settle
import standin.signIn

/**
 * The home page's pincode bar with location off: a pincode typed in the location sheet is
 * the bar's text, for a guest and a signed-in member, and a guest's pick is still there after the next
 * start, once the start's in-store reset (about 4 s, which hides the in-store bar) has run, and is on screen.
 */
@RunWith(RobolectricTestRunner::class)
class PincodeBarTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val start by lazy { RepositoryStart() }

    private fun bar(home: HomeActivity) = MainActivityBinding.bind(home.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    /** Home as the launcher opens it: the splash routes to it, with location services off. */
    private fun openHome(intent: Intent? = null): HomeActivity {
        ShadowChoreographer.setPaused(true)
        (app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
            shadowOf(it).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            shadowOf(it).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        }
        val routed = intent ?: run {
            app.appPreferences.setSkippedLogin()
            Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
            settle { shadowOf(app).peekNextStartedActivity() != null }
            shadowOf(app).nextStartedActivity
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, routed).setup().get()
        var rounds = 0
        settle { ++rounds > 50 }
        return home
    }

    /** Taps the bar's pincode link, types the pincode in the sheet and applies it. */
    private fun pick(home: HomeActivity, pincode: String) {
        bar(home).subtitleText.performClick()
        settle { home.supportFragmentManager.findFragmentByTag("LocationBottomSheet")?.view != null }
        val sheet = SearchScreenBinding.bind(home.supportFragmentManager.findFragmentByTag("LocationBottomSheet")!!.requireView())
        // The field and its apply control are on screen, side by side, each with its word.
        settle { sheet.root.isLaidOut }
        assertTrue(listOf(sheet.searchInput, sheet.subtitleText).all { it.isShown && it.getGlobalVisibleRect(Rect()) } &&
            sheet.searchInput.right <= sheet.subtitleText.left)
        assertEquals("Pincode / Apply", "${sheet.searchInput.hint} / ${sheet.subtitleText.text}")
        sheet.searchInput.setText(pincode)
        sheet.subtitleText.performClick()
        settle { bar(home).badgeText.text.toString().endsWith(pincode) }
    }

    @Test
    fun guestPickStaysOnTheBarAfterARestart() {
        start
        val home = openHome()
        pick(home, "560066")
        assertEquals("Deliver to 560066", bar(home).badgeText.text.toString())

        val next = openHome(Intent(app, HomeActivity::class.java))
        assertEquals("Deliver to 560066", bar(next).badgeText.text.toString())
        assertTrue(bar(next).badgeText.isShown && bar(next).subtitleText.isShown)
        assertEquals("560066", (next.presenter as HomePresenter).getUserPincode())
    }

    @Test
    fun signedInPickShowsOnTheBar() {
        start.signIn()
        val home = openHome()
        pick(home, "400013")
        assertEquals("Deliver to 400013", bar(home).badgeText.text.toString())
    }

    @Test
    fun horizontalAddressCardShowsTheSavedAddress() {
        start.signIn()
        val id = runBlocking {
            start.api.insertUserCommonAddressVitamin(apiKey = "key", auth = start.cache.getString("loginAuthToken"), model = CommonAddressModel().apply {
                addressName = "Office"; addressLane = "1 MG Road"; streetName = "Ashok Nagar"; city = "Bengaluru"
                territory = "Karnataka"; pinCode = "560066"; firstName = "Test"; surName = "User"
            }).body()!!.addressId!!
        }
        val home = openHome()
        // The splash stored "Vertical"; the sheet's presenter reads the layout when the sheet opens.
        app.appPreferences.setAddressSelection("Horizontal")
        bar(home).subtitleText.performClick()
        val sheet = { SearchScreenBinding.bind(home.supportFragmentManager.findFragmentByTag("LocationBottomSheet")!!.requireView()) }
        settle { home.supportFragmentManager.findFragmentByTag("LocationBottomSheet")?.view != null && sheet().recyclerView.childCount > 0 }
        val card = ConstraintThreeTextBinding.bind(sheet().recyclerView.getChildAt(0))
        assertEquals("Office / 1 MG Road,Ashok Nagar,Bengaluru, Karnataka 560066", "${card.titleText.text} / ${card.subtitleText.text}")
        // The home buses outlive the test: this home stops listening, so its saved address does not override a later test's pick.
        home.presenter.clear()
        start.repository(::CustomerRepository).deleteAddress(id).blockingGet()
    }
}
