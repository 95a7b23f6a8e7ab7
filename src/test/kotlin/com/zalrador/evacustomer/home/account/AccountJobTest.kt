/*
 * Signs a test user in and takes one test through the account tab: the opt-in switch, the account
 * details, a first-name edit and account deletion. Each step is checked against both the Compose
 * semantics and the repository. The opt-in is written through CustomerRepository first, so the
 * switch has a known value to show. Every wait is a settle predicate that re-reads the UI. The
 * shown lambda finds the visible fragment inside the NavHostFragment, so it follows navigation
 * between the account tab and the details screen. Deletion must end with the identity fetch
 * failing, home finishing into SplashActivity, and the splash routing to LoginActivity.
 */
package com.zalrador.evacustomer.home.account

import android.content.Intent
import android.view.View
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.login.LoginActivity
import com.zalrador.evacustomer.splash.SplashActivity
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.checkout.AccountRepository
import app.ui.binding.CollapsingHeaderBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.Consents
import com.zalrador.evacustomer.common.data.dto.OptinConsentMgmtModel
import com.zalrador.evacustomer.common.data.dto.Purpose
import res.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import standin.RepositoryStart
import standin.semanticsNodes
import standin.SignIn
import standin.RepositoryStart.Companion.settle
import standin.signIn

/**
 * The stand-in's test user (staff) on the account tab: its opt-in switch shows the consent held at
 * the stand-in; the account details show the employee discount, save an edited first name, and their
 * delete row, confirmed,
 * has the stand-in deactivate the account (its identity is refused from then on) and signs the user out. A class of its
 * own: the deactivated test user stays so for the rest of the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    /**
     * Delegates to the shared helper; every lookup below starts from this list.
     */
    private fun nodes(view: View?) = semanticsNodes(view)

    /**
     * Collects each node's Text entries and then its EditableText, in node order. The switch
     * lookup relies on this order to read the entry that follows a label.
     */
    private fun texts(view: View?) = nodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Picks the first node whose own Text equals the label exactly. SemanticsConfiguration.get
     * throws IllegalStateException if that node has no OnClick.
     */
    private fun tap(view: View?, text: String) = nodes(view)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .config[SemanticsActions.OnClick].action!!()

    @Test
    fun optInDiscountAndDelete() {
        // Frame callbacks are paused before any activity starts.
        ShadowChoreographer.setPaused(true)
        // RepositoryStart gives repository access outside the UI. It is used here to seed data and
        // later to check what the screens saved.
        val start = RepositoryStart()
        // blockingAwait finishes the consent write before the home screen is built, so the switch
        // reads the enabled purpose.
        start.repository(::CustomerRepository).updateOptinStatus(OptinConsentMgmtModel(Consents(purposes = listOf(Purpose(enabled = true, id = "communication")))))
            .blockingAwait()
        // Sign-in runs on both the app context and the RepositoryStart, so the screens and the
        // direct repository calls act as the same user.
        SignIn.signIn(ApplicationProvider.getApplicationContext())
        start.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Re-evaluated on every call. It takes the last visible child of any NavHostFragment,
        // which after navigation is the screen on top.
        val shown = { home.supportFragmentManager.fragments.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }.lastOrNull { it.isVisible } }
        // The bottom bar is driven only after the nav host is the primary navigation fragment.
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        // Setting selectedItemId acts like a tap on the Account item.
        home.findViewById<BottomNavigationView>(R.id.I0)!!.selectedItemId = R.id.navAccount
        settle { (shown() as? HomeUserAccountFragment)?.view != null }
        val account = shown()!!
        // Clickable nodes appearing is taken as the sign that the page's Compose content has been
        // drawn.
        settle { nodes(account.view).any { it.config.contains(SemanticsActions.OnClick) } }
        // Reads the text right after the opt-in label. If the label is missing, indexOf gives -1
        // and the lambda returns texts[0].
        val switch = { texts(account.view).let { it[it.indexOf(account.getString(ResourceIds.OPT_IN_REALISATION)) + 1] } }
        settle { switch() == account.getString(ResourceIds.YES) }
        assertEquals(account.getString(ResourceIds.YES), switch())

        // Taps the details card inside the collapsing header's Compose view, waits for the details
        // fragment's view, and returns that fragment. It runs twice because the save returns to
        // the account tab.
        val openDetails = {
            tap(CollapsingHeaderBinding.bind(account.requireView()).includedScroll.compose, account.getString(R.string.MANAGE_ACCOUNT_DETAILS))
            settle { (shown() as? UserAccountDetailsFragment)?.view != null }
            shown()!!
        }
        var details = openDetails()
        // Waits for the first amount before asserting both, so the assertion does not run against
        // a half-loaded page.
        settle { "₹5,000" in texts(details.view) }
        assertTrue(texts(details.view).containsAll(listOf("₹5,000", "₹1,250")))

        // A new first name saved: the stand-in holds it, and the account tab shows it on return.
        nodes(details.view).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Test" }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Asha"))
        // The save button is matched against the uppercased buttonLabel string. The wait ends once
        // it shows after the name edit.
        settle { details.getString(R.string.buttonLabel).uppercase() in texts(details.view) }
        tap(details.view, details.getString(R.string.buttonLabel).uppercase())
        // Identity comparison: the same account fragment instance must be back on top, and its
        // text must hold the new full name.
        settle { shown() === account && "Asha User" in texts(account.view) }
        // Checks the saved name at the repository, independently of what the screen shows.
        assertEquals("Asha", start.repository(::AccountRepository).fetchUserIdentity().blockingGet().claims?.firstname)

        // The earlier details fragment was left on save, so a fresh one is opened for the delete.
        details = openDetails()

        // Tapping the delete row is expected to show a confirmation dialog, found through
        // ShadowDialog.
        tap(details.view, details.getString(R.string.dialogRowTitle))
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The Delete button is looked up in the dialog window's decor view, not in the details
        // fragment.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, details.getString(R.string.delete))
        // Any exception from the blocking identity fetch counts as refused.
        val refused = { runCatching { start.repository(::AccountRepository).fetchUserIdentity().blockingGet() }.isFailure }
        settle { refused() }
        assertTrue(refused())

        // The account gone, the app ends the session: home hands over to the splash, which clears it and opens the login.
        val app = ApplicationProvider.getApplicationContext<App>()
        var splash: Intent? = null
        // Each poll consumes one started intent, so intents other than the splash's are dropped
        // until the splash intent is captured.
        settle { shadowOf(app).nextStartedActivity?.also { splash = it }?.component?.className == SplashActivity::class.java.name }
        assertTrue(home.isFinishing)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        // peekNextStartedActivity leaves the intent queued, so the next line's nextStartedActivity
        // reads the same one.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // The splash is expected to have reset the logged-in preference to -1.
        assertEquals(-1, app.appPreferences.getLoggedIn())
    }
}
