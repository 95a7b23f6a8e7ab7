package com.zalrador.evacustomer.home.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
 * details screen, whose phone can be verified there, and its address card the saved-addresses screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {

    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    /** Opens the account tab from the bottom bar and taps the card with the given title. */
    private fun tapAccountCard(title: Int): Fragment? {
        ShadowChoreographer.setPaused(true)
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setLoggedIn(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        home.findViewById<BottomNavigationView>(R.id.I0)!!.selectedItemId = R.id.navAccount
        settle { (shown(home) as? HomeUserAccountFragment)?.view != null }

        val page = shown(home) as HomeUserAccountFragment
        val cards = CollapsingHeaderBinding.bind(page.requireView()).includedScroll.compose.getChildAt(0) as RootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        settle { all(cards.semanticsOwner.rootSemanticsNode).any { it.config.contains(SemanticsActions.OnClick) } }
        all(cards.semanticsOwner.rootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == page.getString(title) }
        }.config[SemanticsActions.OnClick].action!!()
        settle { shown(home) !is HomeUserAccountFragment && shown(home)?.view != null }
        return shown(home)
    }

    @Test
    fun accountDetailsCardOpensAccountDetails() {
        assertTrue(tapAccountCard(R.string.MANAGE_ACCOUNT_DETAILS) is UserAccountDetailsFragment)
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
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
        settle { nodes(details.requireView()).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "+919999999999" } } }
        nodes(details.requireView()).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Verify" }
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
}
