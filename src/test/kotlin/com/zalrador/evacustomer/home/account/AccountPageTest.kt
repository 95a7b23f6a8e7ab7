package com.zalrador.evacustomer.home.account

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend
import standin.RepositoryStart.Companion.settle

/**
 * The account tab as a signed-in customer uses it: its account details card opens the account
 * details screen, and its address card the saved-addresses screen.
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

    @Test
    fun addressCardOpensSavedAddresses() {
        assertTrue(tapAccountCard(R.string.MANAGE_ADDRESS) is ManageAddressFragment)
    }
}
