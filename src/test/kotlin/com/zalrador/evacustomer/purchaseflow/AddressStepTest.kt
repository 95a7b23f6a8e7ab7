/*
 * Walks the purchase flow through the UI, from the cart page to the order summary, using data
 * written through RepositoryStart. A member is signed in, one default address is saved and a
 * one-line cart is created, and the cart's id is cached under "carId". Then PurchaseFlowActivity
 * is launched, and the test follows the nav host's current destination from the cart to
 * AddressChoiceFragment, ShippingSelectedFragment and AmiOrderSummaryFragment. Before each
 * assertion, the test idles the main looper until the expected text or fragment appears. The two
 * tests differ only in the item code, the pin code and the shipping choice tapped.
 */
package com.zalrador.evacustomer.purchaseflow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.CartFragmentBinding
import app.ui.binding.LottieScrollBinding
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.purchaseflow.amiOrderSummary.AmiOrderSummaryFragment
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.ShippingSelectedFragment
import databinding.RecyclerListBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.RepositoryStart
import standin.signIn

/**
 * The cart's checkout button opens the address step in the purchase flow, which lists the member's
 * saved addresses; its confirm lists the cart's shipping choices for the chosen address. Home
 * delivery, or the 4-day pickup at a store that lacks the item (sent from the online stock), then the
 * shipping step's Continue, opens the order summary with its Pay.
 */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {

    /**
     * Collects the text of every TextView under the view, depth-first in child order, whether or
     * not it is shown, so a match does not prove the text is visible.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Home delivery, with the address at pin code 560066.
     */
    @Test
    fun checkoutOpensTheAddressStepWithTheSavedAddressesAndItsShippingChoices() = checkout("2500004", "560066", "Home delivery")

    /**
     * Store pickup, with the address at pin code 400013.
     */
    @Test
    fun aFourDayPickupReachesPay() = checkout("2500022", "400013", "Pick up at store")

    /**
     * The item is the code of the single cart line, the pin is the saved address's pin code, and
     * the choice is the exact label of the shipping option to tap.
     */
    private fun checkout(item: String, pin: String, choice: String) {
        // The address and the cart are written before the activity is built, so they already exist
        // when the cart page first loads.
        val start = RepositoryStart()
        // The address step counts as loaded once any of its texts contains this lane.
        val lane = "7 Checkout Lane"
        // The saved addresses are the signed-in member's.
        start.signIn()
        // runBlocking makes the suspending api calls finish before the activity starts.
        runBlocking {
            // The auth header is the token that signIn left in the cache under "loginAuthToken".
            start.api.insertUserCommonAddressVitamin(apiKey = "key", auth = start.cache.getString("loginAuthToken"), model = CommonAddressModel().apply {
                addressName = "Home"; addressLane = lane; streetName = "Ashok Nagar"; city = "Bengaluru"
                territory = "Karnataka"; pinCode = pin; firstName = "Test"; surName = "User"; defaultAddress = true
            })
            // The cart is created with an empty cart id and no auth, and the id it returns is
            // cached under "carId"; a null body or cart id fails the test here.
            start.cache.put(UserCache("carId", start.api.addToCart(apiKey = "key", auth = null, cartId = "", cart = CreateCart(
                cartLines = listOf(CartLine(itemCode = item, quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))))
                .body()!!.cartId!!))
        }
        // setup() drives the activity through create, start and resume, so the nav host and its
        // first destination exist on return.
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()
        // The nav host's own primary navigation fragment is the current destination, which starts
        // as the cart page.
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val cart = CartFragmentBinding.bind((host.childFragmentManager.primaryNavigationFragment as CartFragment).requireView())
        // Waits until the checkout button is shown, which happens only after the cart has loaded.
        RepositoryStart.idleUntil { cart.cartCheckout.isShown }

        assertTrue(cart.cartCheckout.isShown)
        cart.cartCheckout.performClick()
        // This manual polling loop replaces idleUntil so that the step fragment can be captured.
        // It times out after 20 seconds without failing by itself; if step is still null, the !!
        // below throws.
        val end = System.currentTimeMillis() + 20_000
        var step: AddressChoiceFragment? = null
        // Each pass runs the main looper's pending work, then sleeps 50 ms so that background
        // loads can finish.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            step = host.childFragmentManager.primaryNavigationFragment as? AddressChoiceFragment
            // Stops only when the current destination is the address step and its view shows the
            // saved lane.
            if (step?.view?.let { view -> texts(view).any { lane in it } } == true) break
            Thread.sleep(50)
        }

        // Fails if the address step never appeared or never listed the saved address.
        assertTrue(texts(step!!.requireView()).any { lane in it })

        // Confirm (the step's title button): the home delivery and store pickup choices follow.
        LottieScrollBinding.bind(step.requireView()).titleText.performClick()
        // The confirm loads the shipping choices asynchronously, so the test waits until both
        // labels are present.
        RepositoryStart.idleUntil { texts(step.requireView()).containsAll(listOf("Home delivery", "Pick up at store")) }
        assertTrue(texts(step.requireView()).containsAll(listOf("Home delivery", "Pick up at store")))

        // The choice, then the shipping step's Continue: the order summary follows with its Pay.
        fun find(view: View, text: String): View? = if ((view as? TextView)?.text?.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        // The first TextView whose text equals the choice is found, then the test walks up its
        // parents to the first view with a click listener and taps that view. If no view matches,
        // or no ancestor is clickable, first() throws.
        generateSequence(find(step.requireView(), choice)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Waits until the shipping step is the current destination and has a view.
        RepositoryStart.idleUntil { (host.childFragmentManager.primaryNavigationFragment as? ShippingSelectedFragment)?.view != null }
        // The footer of the shipping step's included item is its Continue.
        RecyclerListBinding.bind((host.childFragmentManager.primaryNavigationFragment as ShippingSelectedFragment).requireView()).includedItem.footer.performClick()
        // Waits until the order summary shows a text starting with "Pay ", its pay button's label.
        RepositoryStart.idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AmiOrderSummaryFragment)?.view?.let { v -> texts(v).any { it.startsWith("Pay ") } } == true }
        assertTrue((host.childFragmentManager.primaryNavigationFragment as? AmiOrderSummaryFragment)?.view?.let { v -> texts(v).any { it.startsWith("Pay ") } } == true)
    }
}
