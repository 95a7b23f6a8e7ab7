package com.zalrador.evacustomer.home.scan.revamp

import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import app.ui.binding.CameraScanBinding
import app.ui.binding.MainActivityBinding
import app.ui.binding.ResultListBinding
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.RepositoryStart
import standin.RepositoryStart.Companion.settle

/**
 * The Scan & Go tab's cart button opens the scan cart, which lists the cart's take-away lines;
 * its checkout opens the purchase flow.
 */
@RunWith(RobolectricTestRunner::class)
class ScanCartCheckoutTest {

    private fun scanScreen(home: HomeActivity): HomeScanProductV2Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it is HomeScanProductV2Fragment } as HomeScanProductV2Fragment?

    @Test
    fun scanCartListsTheTakeAwayLinesAndChecksOut() {
        val start = RepositoryStart()
        ApplicationProvider.getApplicationContext<App>().appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        // Two articles scanned in store: take-away lines of the run's cart.
        runBlocking {
            start.cache.put(UserCache("carId", start.api.addToCart(apiKey = "key", auth = null, cartId = "", cart = CreateCart(cartLines = listOf(
                CartLine(itemCode = "2500003", quantity = 1L, lineType = "TAKEAWAY", isDecathlon = true, sellerId = null),
                CartLine(itemCode = "2500061", quantity = 1L, lineType = "TAKEAWAY", isDecathlon = true, sellerId = null)))).body()!!.cartId!!))
        }

        MainActivityBinding.bind(home.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).bottomNavigation.selectedItemId = ResourceIds.navScan
        settle { scanScreen(home)?.view != null }
        val scan = scanScreen(home)!!
        CameraScanBinding.bind(scan.requireView()).actionButton.performClick()
        val sheet = { scan.childFragmentManager.findFragmentByTag("ScanGoCartBottomSheetFragment") as ScanGoCartBottomSheetFragment? }
        settle { sheet()?.view?.let { ResultListBinding.bind(it).captionText.text.toString() } == "2 Items" }
        val cart = ResultListBinding.bind(sheet()!!.requireView())
        assertEquals("2 Items", cart.captionText.text.toString())

        cart.loadingLayout.performClick()
        assertEquals(PurchaseFlowActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
