package com.zalrador.evacustomer.home.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import com.zalrador.evacustomer.splash.SplashActivity
import org.robolectric.shadows.ShadowSystemClock
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.LoginFormBinding
import com.zalrador.evacustomer.home.wallet.WalletFragment
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.CollapsingHeaderBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.home.addAddress.AddUpdateAddressFragment
import com.zalrador.evacustomer.home.returnPolicy.WebComponentActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import res.ResourceIds
import standin.RepositoryStart
import standin.semanticsNodes
import standin.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity
import standin.SignIn
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend
import standin.RepositoryStart.Companion.settle

/**
 * The account tab as a signed-in customer uses it: its account details card opens the account
 * details screen, whose phone can be verified there, and its address card the saved-addresses screen, where a new default shows at
 * once and Edit opens the address form filled; the return policy opens its page, and a gift card
 * added on the wallet screen loads its amount into the balance.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {

    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    private val start by lazy { RepositoryStart() }
    private lateinit var home: HomeActivity

    private fun nodes(view: View?) = semanticsNodes(view)

    /** What a node shows (its texts, its field's text) and its test tag. */
    private fun labels(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text, node.config.getOrNull(SemanticsProperties.TestTag))

    private fun tap(view: View?, label: String) = nodes(view).first { label in labels(it) }.config[SemanticsActions.OnClick].action!!()

    /**
     * Signs in (as the login does) and opens the account tab from the bottom bar; [fromSplash]
     * starts from the splash, which loads the app settings, and the home it routes to.
     */
    private fun openAccountTab(fromSplash: Boolean = false): HomeUserAccountFragment {
        ShadowChoreographer.setPaused(true)
        start.signIn()
        val app = ApplicationProvider.getApplicationContext<App>()
        val routed = if (fromSplash) {
            Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
            settle { shadowOf(app).peekNextStartedActivity() != null }
            shadowOf(app).nextStartedActivity
        } else null
        home = Robolectric.buildActivity(HomeActivity::class.java, routed).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        home.findViewById<BottomNavigationView>(R.id.I0)!!.selectedItemId = R.id.navAccount
        settle { (shown(home) as? HomeUserAccountFragment)?.view != null }
        val page = shown(home) as HomeUserAccountFragment
        settle { nodes(page.view).any { it.config.contains(SemanticsActions.OnClick) } }
        return page
    }

    /** Opens the account tab and taps the card with the given title. */
    private fun tapAccountCard(title: Int): Fragment? {
        val page = openAccountTab()
        tap(CollapsingHeaderBinding.bind(page.requireView()).includedScroll.compose, page.getString(title))
        settle { shown(home) !is HomeUserAccountFragment && shown(home)?.view != null }
        return shown(home)
    }

    @Test
    fun accountDetailsCardOpensAccountDetails() {
        Backend.start()
        SignIn.signIn(ApplicationProvider.getApplicationContext())
        val details = tapAccountCard(R.string.MANAGE_ACCOUNT_DETAILS)
        assertTrue(details is UserAccountDetailsFragment)
        // The page loads the user and its discount, and its loader goes (a loader left spinning holds
        // a frame that Robolectric drops between tests, and Compose then never redraws in the next).
        val loaded = { "₹5,000" in nodes(details!!.view).flatMap { labels(it) } && !(details as UserAccountDetailsFragment).presenter.loadingStateFlow.value }
        var quiet = 0
        settle { if (loaded()) ++quiet >= 5 else { quiet = 0; false } }
        assertTrue(loaded())
    }

    /**
     * A signed-in customer verifies the phone from the account details page: the OTP screen asks
     * the stand-in for a code as it opens, and the stand-in's code verifies the phone.
     */
    @Test
    fun phoneIsVerifiedFromAccountDetails() {
        val app = ApplicationProvider.getApplicationContext<App>()
        Backend.start()
        SignIn.signIn(app)
        val details = tapAccountCard(R.string.MANAGE_ACCOUNT_DETAILS)!!
        settle { nodes(details.requireView()).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "+919999999999" } }
        // The phone row's action (the first of the two contact rows).
        nodes(details.requireView()).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == details.getString(R.string.buttonLabel) }
        }.config[SemanticsActions.OnClick].action!!()
        var next: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(VerifyContactActivity::class.java.name, next?.component?.className)

        val otp = Robolectric.buildActivity(VerifyContactActivity::class.java, next).setup().get()
        settle { otp.binding?.priceText?.text.toString() == otp.getString(R.string.countdownHint) }
        otp.binding!!.header.run { listOf(fieldOne, fieldTwo, fieldThree, fieldFour, fieldFive, fieldSix) }
            .forEachIndexed { i, field -> field.setText("123456"[i].toString()) }
        otp.binding!!.ratingText.performClick()
        settle { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
    }

    @Test
    fun addressCardOpensSavedAddresses() {
        assertTrue(tapAccountCard(R.string.MANAGE_ADDRESS) is ManageAddressFragment)
    }

    @Test
    fun savedAddressesSetDefaultAndEdit() {
        // The saved addresses are the signed-in member's.
        start.signIn()
        val repository = start.repository(::CustomerRepository)
        repository.getCatalogueModeAndroid().blockingGet().forEach { repository.deleteAddress(it.addressId!!).blockingGet() }
        for ((first, pin) in listOf("Asha" to "560001", "Ravi" to "400013")) runBlocking {
            start.api.insertUserCommonAddressVitamin(apiKey = "key", auth = start.cache.getString("loginAuthToken"), model = CommonAddressModel(addressName = "Home", firstName = first,
                surName = "Menon", addressLane = "1 MG Road", streetName = "Main Street", pinCode = pin, mobile = "9000000001"))
        }
        val addresses = tapAccountCard(R.string.MANAGE_ADDRESS)!!
        settle { nodes(addresses.view).any { "viewBtnToMakeDefaultAddress" in labels(it) } }

        // Ravi's address (the second, not the default) is made the default: the page marks it at once.
        tap(addresses.view, "viewBtnToMakeDefaultAddress")
        val marked = { nodes(addresses.view).flatMap { labels(it) }.let { it.indexOf("viewBtnDefaultAddress") > it.indexOf("RAVI MENON") } }
        settle { marked() }
        assertTrue(marked())

        // Asha's Edit (her card now follows the default's) opens the address form filled with her address, its city and state looked up.
        nodes(addresses.view).last { "viewBtnEdit" in labels(it) }.config[SemanticsActions.OnClick].action!!()
        settle { (shown(home) as? AddUpdateAddressFragment)?.view != null }
        val form = shown(home) as AddUpdateAddressFragment
        settle { nodes(form.view).any { "Bengaluru, Karnataka" in labels(it) } }
        val shownLabels = nodes(form.view).flatMap { labels(it) }
        assertTrue(shownLabels.containsAll(listOf("Asha", "560001", "Bengaluru, Karnataka")))
        repository.getCatalogueModeAndroid().blockingGet().forEach { repository.deleteAddress(it.addressId!!).blockingGet() }
    }

    @Test
    fun walletCardLoadsAGiftCardIntoTheBalance() {
        val wallet = tapAccountCard(ResourceIds.APP_WALLET) as WalletFragment
        val balance = wallet.requireView().findViewById<TextView>(R.id.txtAvailableBalance)!!
        settle { balance.text.isNotEmpty() }
        val before = balance.text.toString()

        // The customer adds a gift card: its 16-digit number and 4-digit pin, then submit (the
        // buttons take a tap 1.2 s after the last, counted from the clock's start).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        wallet.requireView().findViewById<View>(R.id.txtAddGiftCard)!!.performClick()
        settle { wallet.childFragmentManager.findFragmentByTag("AddGiftCardBottomSheet")?.view != null }
        val form = LoginFormBinding.bind(wallet.childFragmentManager.findFragmentByTag("AddGiftCardBottomSheet")!!.requireView())
        form.inputField.setText("6000200020002000")
        listOf(form.cardSection.firstEdit, form.cardSection.secondEdit, form.cardSection.thirdEdit, form.cardSection.fourthEdit)
            .forEach { it.setText("2") }
        form.submitButton.performClick()
        settle { balance.text.toString() != before }

        val amount = { text: String -> text.filter { it.isDigit() || it == '.' }.toDouble() }
        assertEquals(amount(before) + 1000, amount(balance.text.toString()), 0.001)
    }

    @Test
    fun returnPolicyOpensItsPage() {
        val page = openAccountTab(fromSplash = true)
        val view = CollapsingHeaderBinding.bind(page.requireView()).includedScroll.compose
        // The page reads the return-policy setting (which the splash stored) as it starts.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        tap(view, page.getString(ResourceIds.APP_RETURN_POLICY))
        val app = ApplicationProvider.getApplicationContext<App>()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WebComponentActivity::class.java.name, next?.component?.className)
        assertEquals("https://www.shop.example/return-policy", next?.getStringExtra("extra_url"))
    }
}
