package standin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ExchangeScreenBinding
import app.ui.binding.OrderProductBinding
import app.ui.binding.ProfileHeaderBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.exchange.ExchangeFragment
import com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment
import com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.OrderProductFragment
import com.zalrador.evacustomer.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.RepositoryStart.Companion.settle
import java.time.Duration

/**
 * The order screens as a signed-in customer reaches them: from the splash to the home shell, the
 * account tab's Orders card, and taps on the compose order cards ([tap]) or the shown screen's views.
 */
/** Every node of the view's Compose roots, in drawing order. */
fun semanticsNodes(view: View?): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return when (view) {
        is RootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}

class AccountOrders {
    lateinit var home: HomeActivity

    fun shown(): Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    fun nodes(view: View = shown()!!.requireView()): List<SemanticsNode> = semanticsNodes(view)

    fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** The texts of the text views under [view]. */
    fun texts(view: View = shown()!!.requireView()): List<String> = if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** Taps, on the shown compose screen, the first clickable node after the one holding [after] whose text passes [match]. */
    fun tap(after: String, match: (String) -> Boolean) {
        val all = nodes()
        all.drop(all.indexOfFirst { text(it).contains(after) })
            .first { match(text(it)) && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Signs in, starts from the splash and opens the orders from the account tab until [orderId] shows. */
    fun open(orderId: String): AccountOrders {
        ShadowChoreographer.setPaused(true)
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        RepositoryStart().signIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        home.findViewById<BottomNavigationView>(R.id.I0)!!.selectedItemId = R.id.navAccount
        settle { shown()?.view?.let { v -> nodes(v).any { text(it) == "Orders" } } == true }
        tap("") { it == "Orders" }
        settleOn(orderId)
        return this
    }

    /** Waits until the orders list shows [orderId] again. */
    fun settleOn(orderId: String) = settle { shown() is PurchaseHistoryFragment && nodes().any { text(it).contains(orderId) } }

    /** Taps, in the orders list, the item [name] of [orderId] and gives its screen's views once they show. */
    fun item(orderId: String, name: String): OrderProductBinding {
        tap(orderId) { it.contains(name) }
        settle { shown() is OrderProductFragment && shown()!!.view != null }
        return OrderProductBinding.bind(shown()!!.requireView())
    }

    /** Taps the Return of the item [name] of [orderId] once the item can be replaced, and gives the sheet it opens (its title: the exchange; its subtitle: the return). */
    fun returnSheet(orderId: String, name: String): ProfileHeaderBinding {
        val item = item(orderId, name)
        settle { item.btnReplace.isEnabled }
        item.btnReturn.performClick()
        val sheet = { shown()!!.childFragmentManager.findFragmentByTag("BottomSheetRepexFragment") as? DialogFragment }
        settle { sheet()?.view != null }
        return ProfileHeaderBinding.bind(sheet()!!.requireView())
    }

    /** The shown exchange screen's views (the screen the Return sheet's options open). */
    fun exchangeScreen() = (shown() as? ExchangeFragment)?.view?.let { ExchangeScreenBinding.bind(it) }

    /** Picks, on the exchange screen, the first reason once the reasons show; gives [exchangeScreen]. */
    fun pickFirstReason(): () -> ExchangeScreenBinding? {
        settle { (exchangeScreen()?.layReason?.rvReasons?.childCount ?: 0) > 0 }
        exchangeScreen()!!.layReason.rvReasons.getChildAt(0).findViewById<View>(R.id.rowLayout)!!.performClick()
        return ::exchangeScreen
    }

    /** Continues the exchange screen to its summary and from it until the thank-you shows (Continue takes one tap in 1.2 s: the customer's pauses between its steps). */
    fun continueThroughSummary() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        exchangeScreen()!!.txvContinueBtn.performClick()
        settle { exchangeScreen()!!.laySummary.txvAddress.text.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        exchangeScreen()!!.txvContinueBtn.performClick()
        settle { shown() is ReplacementThankYouFragment }
    }

    companion object {
        /** Opens the orders as [open] does until the stand-in's delivered order shows; gives its part (as [DeliveredOrder.part]) and the order screens. */
        fun openDelivered() = DeliveredOrder().part().let { part -> part to AccountOrders().open(part.orderId!!) }

        /** Pays for a pair of the shoes (size 7) on the stand-in's payment page, opens the orders until it shows, taps its Cancel Order and the cancel reason at [reason] (none when it is -1); gives its id and the order screens. */
        fun cancelPaidOrder(reason: Int): Pair<String, AccountOrders> {
            val start = RepositoryStart()
            runBlocking {
                start.api.addToCart(apiKey = "key", auth = null, cartId = "", cart = CreateCart(
                    cartLines = listOf(CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))))
            }
            val paid = OkHttpClient().newCall(Request.Builder().url("https://www.shop.example/checkout/payment").build()).execute()
            val orderId = Regex("orderId=(OD\\d+)").find(paid.body!!.string())!!.groupValues[1]
            val orders = AccountOrders().open(orderId)

            orders.tap(orderId) { it == "Cancel Order" }
            val reasons = { (orders.shown() as? CancelReasonFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            settle { (reasons()?.childCount ?: 0) > 0 }
            if (reason >= 0) reasons()!!.getChildAt(reason).performClick()
            return orderId to orders
        }
    }
}
