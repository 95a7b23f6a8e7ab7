/*
 * Drives the checkout address step under Robolectric. Posting ACTION_CART_CHECKOUT on
 * PurchaseFlowEventBus brings AddressChoiceFragment up in the nav host, and onChangeAddressClicked
 * brings up AddUpdateAddressFragment. The form is filled by sending SetText to nodes found by
 * their hint labels. After the presenter reports a valid pin code, the test picks Home and saves.
 * It then polls the repository for an address with this run's unique mobile number, asserts its
 * fields and deletes it. await stands in for settle here and gives up silently, so a timeout shows
 * up as a failed assertion.
 */
package com.zalrador.evacustomer.home.addAddress

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.AddressChoiceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.RepositoryStart
import standin.signIn

/**
 * Add address at checkout: the address step's add opens the address form, and the form filled
 * through its fields and saved (once its pin code is found) reaches the address service.
 */
@RunWith(RobolectricTestRunner::class)
class AddUpdateAddressFragmentTest {

    @Test
    fun filledFormSavedFromCheckoutReachesTheAddressService() {
        // Backend is started before any screen is built.
        Backend.start()
        // The saved addresses are the signed-in member's.
        RepositoryStart().signIn()
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).setup().get()
        // The event is posted after the activity has been set up, so its listeners are already
        // registered.
        PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("ACTION_CART_CHECKOUT", Bundle()))
        val host = flow.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        await { host.childFragmentManager.primaryNavigationFragment is AddressChoiceFragment }
        (host.childFragmentManager.primaryNavigationFragment as AddressChoiceFragment).onChangeAddressClicked()
        await { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val form = host.childFragmentManager.primaryNavigationFragment as AddUpdateAddressFragment
        // The fragment's first child view is the Compose host; as RootForTest it exposes the
        // semantics owner the lookups search.
        val root = (form.view as ViewGroup).getChildAt(0) as RootForTest

        // For example, a remainder of 123456789 gives "9123456789", and 4567 gives "94567" padded
        // to "9456700000". The result has at most ten characters and is distinct per run, so the
        // filter below finds only this test's address.
        val mobile = "9${System.nanoTime() % 1_000_000_000}".padEnd(10, '0')
        // mapOf keeps insertion order, so the pin code is entered last, after the other fields.
        mapOf(
            R.string.hint_first_name to "Form", R.string.hint_last_name to "User",
            R.string.hint_phone_number to mobile, R.string.hint_address_line_1 to "1 MG Road",
            R.string.hint_address_line_2 to "Ashok Nagar", R.string.hint_pincode to "560001"
        ).forEach { (label, text) ->
            node(root, form.getString(label)).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            // Idling 50 ms after each entry lets the composition take the text before the next
            // field is searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Save is tapped only after the pin-code lookup reports valid.
        await { form.presenter.pincodeValidFlow.value }
        // Selecting Home sets the addressName that the assertion expects as "Home".
        node(root, form.getString(R.string.home)).config[SemanticsActions.OnClick].action!!()
        node(root, form.getString(R.string.save_address)).config[SemanticsActions.OnClick].action!!()

        val repository = form.presenter.getRepository()
        // Re-queries the repository on each call and keeps only addresses with this run's mobile
        // number.
        val mine = { repository.getCatalogueModeAndroid().blockingGet().filter { it.mobile == mobile } }
        await { mine().isNotEmpty() }
        // The city, Bengaluru, was never typed; it comes from the pin-code lookup.
        assertEquals(listOf("Home, Form User, 1 MG Road, Ashok Nagar, Bengaluru, 560001"),
            mine().map { "${it.addressName}, ${it.firstName} ${it.surName}, ${it.addressLane}, ${it.streetName}, ${it.city}, ${it.pinCode}" })
        // Deletes the address so later runs see only their own.
        mine().forEach { repository.deleteAddress(it.addressId!!).blockingGet() }
    }

    /** The form's node (merged, as a user sees it) whose text is exactly the given label. */
    private fun node(root: RootForTest, label: String): SemanticsNode {
        // Walks the merged tree from SemanticsOwner.rootSemanticsNode, pre-order, including the
        // root.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Needs an exact text match; first throws if no node carries the label.
        return all(root.semanticsOwner.rootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }
    }

    /**
     * Polls up to 100 rounds of about 100 ms each. On timeout it returns without failing.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            // The fake clock moves on, so Compose's frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Checked after the idle, so work that the idle just ran counts at once.
            if (done()) return
            Thread.sleep(50)
        }
    }
}
