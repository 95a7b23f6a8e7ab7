package com.zalrador.evacustomer.home.scan.revamp

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import app.ui.binding.CameraScanBinding
import app.ui.binding.MainActivityBinding
import app.ui.binding.ResultListBinding
import app.ui.binding.SearchScreenBinding
import barcode.BarcodeTrackerFactory
import com.google.android.gms.vision.barcode.Barcode
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.RepositoryStart
import standin.RepositoryStart.Companion.settle

/**
 * In store (found from the device's location), two scans on the Scan & Go tab fill the scan cart,
 * which its cart button opens with the cart's take-away lines; its checkout opens the purchase flow.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCartCheckoutTest {

    private fun scanScreen(home: HomeActivity): HomeScanProductV2Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it is HomeScanProductV2Fragment } as HomeScanProductV2Fragment?

    @Test
    fun scanCartListsTheTakeAwayLinesAndChecksOut() {
        val start = RepositoryStart()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        // The device's GPS puts the user in the Whitefield store (catalog.json).
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9699; longitude = 77.7501 })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The start's in-store reset (about 4 s) has run, as PincodeBarTest waits for it.
        var rounds = 0
        settle { ++rounds > 50 }
        val main = MainActivityBinding.bind(home.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // "Use current location" on the location sheet, the location permission granted: in store.
        main.subtitleText.performClick()
        settle { home.supportFragmentManager.findFragmentByTag("LocationBottomSheet")?.view != null }
        SearchScreenBinding.bind(home.supportFragmentManager.findFragmentByTag("LocationBottomSheet")!!.requireView()).actionButton.performClick()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val asked = shadowOf(home).lastRequestedPermission
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        settle { start.cache.getString("insideStore") == "1001" }

        main.bottomNavigation.selectedItemId = ResourceIds.navScan
        settle { scanScreen(home)?.view != null }
        val scan = scanScreen(home)!!
        // Two articles scanned, each posted as the barcode detector does, from its own thread: take-away lines.
        for (ean in listOf("8900002500001", "8900002500011")) {
            val barcode = Barcode().apply { displayValue = ean; format = Barcode.EAN_13 }
            thread { BarcodeTrackerFactory(scan).create(barcode).onNewItem(0, barcode) }.join()
            settle { scan.childFragmentManager.findFragmentByTag("MiniProductDetailsSheet") != null }
            settle { scan.childFragmentManager.findFragmentByTag("MiniProductDetailsSheet") == null }
        }
        CameraScanBinding.bind(scan.requireView()).actionButton.performClick()
        val sheet = { scan.childFragmentManager.findFragmentByTag("ScanGoCartBottomSheetFragment") as ScanGoCartBottomSheetFragment? }
        settle { sheet()?.view?.let { ResultListBinding.bind(it).captionText.text.toString() } == "2 Items" }
        val cart = ResultListBinding.bind(sheet()!!.requireView())
        assertEquals("2 Items", cart.captionText.text.toString())

        cart.loadingLayout.performClick()
        assertEquals(PurchaseFlowActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
