package com.zalrador.evacustomer.wishlist

import android.os.Bundle
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.analytics.util.AppUtils
import app.ui.binding.FormFieldBinding
import app.ui.binding.MainScreenBinding
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment
import com.zalrador.evacustomer.home.productDetails.ProductDetailsPresenter
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import app.wishlist.presenter.ZalteRixFragment
import productcards.NotificationDialogFragment
import standin.RepositoryStart
import wishlist.WishlistRequest
import standin.RepositoryStart.Companion.settle
import standin.signIn

/**
 * The header's wishlist event (NAVIGATE_TO_WISHLIST_PAGE) opens the wishlist page, which lists the
 * signed-in customer's wishlist from the service, also what the product page's heart added; after a remove the page saves the wishlist's
 * model codes, which the other screens read for their hearts (also after a card's heart removes
 * it); "add to cart" on a card opens the move-to-cart sheet and "similar items" a sheet of similar
 * products; notify-me from a card reaches the notify service.
 */
@RunWith(RobolectricTestRunner::class)
class WishlistScreenTest {

    private val start by lazy { RepositoryStart() }

    private fun shown(home: HomeActivity) = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    /** Signs in C0001 (through the login's presenter) with 8500002 (in stock) and 8500005 (not) saved, and opens the page. */
    private fun openWishlist(): NewWishListFragment {
        ShadowChoreographer.setPaused(true)
        start.api.addToWishlist(apiKey = "key", refreshToken = null,
            request = WishlistRequest("C0001", "primary", listOf("8500002", "8500005"))).blockingGet()
        start.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }

        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_WISHLIST_PAGE"))
        settle { (shown(home) as? NewWishListFragment)?.presenter?.getSelectedItems()?.isNotEmpty() == true }
        return shown(home) as NewWishListFragment
    }

    @Test
    fun wishlistPageListsTheCustomersWishlist() {
        val page = openWishlist()

        assertEquals(listOf("8500002"), page.presenter.getSelectedItems().map { it.modelId })
        assertEquals(listOf("8500005"), page.presenter.getOutOfStockItems().map { it.modelId })
    }

    @Test
    fun theProductPagesHeartAddsToTheWishlistPage() {
        ShadowChoreographer.setPaused(true)
        start.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_PRODUCT_DETAIL",
            Bundle().apply { putString("extra_model_code", "8500002") }))
        val presenter = BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        val product = { (shown(home) as? ProductDetailsFragment)?.let { (presenter.get(it) as ProductDetailsPresenter).getProduct() } }
        settle { product() != null }

        // The signed-in customer taps the product page's heart (it takes a tap 1.2 s after the
        // last, counted from the clock's start); the wishlist page then lists the model.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        shown(home)!!.requireView().findViewById<View>(R.id.iconImage)!!.performClick()
        settle { AppUtils.loadWishlistModelCodes(home) == listOf("8500002") }
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_TO_WISHLIST_PAGE"))
        settle { (shown(home) as? NewWishListFragment)?.presenter?.getSelectedItems()?.isNotEmpty() == true }

        assertEquals(listOf("8500002"), (shown(home) as NewWishListFragment).presenter.getSelectedItems().map { it.modelId })
    }

    @Test
    fun removingOutOfStockSavesTheRemainingWishlist() {
        val page = openWishlist()

        // What the page's "remove all" out-of-stock button sends.
        page.presenter.removeFromWishList(page.presenter.buildRemoveRequest(page.presenter.getOutOfStockWishListData()))
        settle { AppUtils.loadWishlistModelCodes(page.requireContext()) == listOf("8500002") }

        assertEquals(listOf("8500002"), AppUtils.loadWishlistModelCodes(page.requireContext()))
    }

    @Test
    fun theCardsHeartRemovesItFromTheWishlist() {
        val page = openWishlist()

        // What the in-stock card's heart reports.
        ItemActionHandler(page.presenter.getSelectedItems().single(), page, 0)(NotificationDialogFragment.CLOSE)
        settle { AppUtils.loadWishlistModelCodes(page.requireContext()) == listOf("8500005") }

        assertEquals(listOf("8500005"), AppUtils.loadWishlistModelCodes(page.requireContext()))
        assertEquals(emptyList<String>(), page.presenter.getSelectedItems().map { it.modelId })
    }

    @Test
    fun moveToCartOnACardOpensTheSheetForItsModel() {
        val page = openWishlist()

        // What the in-stock card's "add to cart" link reports.
        ItemActionHandler(page.presenter.getSelectedItems().single(), page, 0)(NotificationDialogFragment.CART)
        settle { page.moveToCartSheet?.view != null }
        val sheet = MainScreenBinding.bind(page.moveToCartSheet!!.requireView())
        settle { sheet.itemRv.adapter != null }

        assertEquals("8500002", page.moveToCartSheet?.arguments?.getString("extra_modelCodes"))
        // The sizes are listed (the list has its layout manager) under the signed-in title.
        assertTrue(sheet.itemRv.layoutManager != null)
        assertEquals(page.getString(R.string.loggedInTitle), sheet.titleTv.text.toString())
        page.moveToCartSheet?.dismissNow() // an open sheet would leave the next test a stale layout pass
    }

    @Test
    fun similarOnAnOutOfStockCardOffersSimilarProducts() {
        val page = openWishlist()

        // What the out-of-stock card's "similar items" link reports.
        ItemActionListener(page.presenter.getOutOfStockItems().single(), page, 0)(NotificationDialogFragment.SIMILAR)
        // Moves the clock a millisecond at a time (a pending layout pass holds the reply behind its
        // barrier) until the sheet is added, before any frame lays the sheet's list out (Robolectric's
        // text metrics reject the list's precomputed prices).
        val end = System.currentTimeMillis() + 30_000
        while (page.childFragmentManager.fragments.none { it is ZalteRixFragment } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            Thread.sleep(50)
        }

        assertTrue(page.childFragmentManager.fragments.any { it is ZalteRixFragment })
        assertTrue(page.presenter.currentReco?.recoData.orEmpty().isNotEmpty())
        // Closed before its first frame, which would leave the next test a stale layout pass.
        page.childFragmentManager.fragments.filterIsInstance<ZalteRixFragment>().single().dismissNow()
    }

    @Test
    fun notifyMeFromTheWishlistReachesTheNotifyService() {
        val page = openWishlist()
        val card = page.presenter.getOutOfStockItems().single()

        // What tapping the out-of-stock card opens; the customer enters an e-mail and asks to be notified.
        page.showProductBottomSheet(card, true, page.childFragmentManager)
        settle { page.productBottomSheet?.view != null }
        val form = FormFieldBinding.bind(page.productBottomSheet!!.requireView())
        form.formEditText.setText("ravi@example.com")
        form.formButton.performClick()
        @Suppress("UNCHECKED_CAST")
        val sent = { (Class.forName("standin.Account").getDeclaredField("NOTIFY").apply { isAccessible = true }.get(null) as List<Map<String, Any?>>)
            .lastOrNull { it["email"] == "ravi@example.com" } }
        settle { sent() != null }

        assertEquals(card.artId, sent()?.get("articleId"))
    }

    @After
    fun emptyWishlist() {
        start.api.removeAllFromWishlist("https://api.retail.example/wishlist/api/v6/deleteAll", "key", null,
            WishlistRequest("C0001", "primary", emptyList())).blockingGet()
        start.db.close()
    }
}
