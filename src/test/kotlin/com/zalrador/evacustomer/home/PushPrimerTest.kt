/*
 * Launches the app as a fresh install and checks that the push primer on the home screen asks the
 * system for POST_NOTIFICATIONS when its button is tapped. The splash is started with a
 * skipped-login preference, and its outgoing intent is captured and used to build HomeActivity.
 * The test then polls with settle until the NotificationDialogFragment's Compose content shows the
 * button label. It invokes OnClick on the clickable node whose subtree holds that label, and reads
 * the request from the activity's shadow.
 */
package com.zalrador.evacustomer.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend
import standin.RepositoryStart.Companion.settle

/**
 * The push primer as a fresh install meets it: the home shell the start opens shows it, and its
 * "Turn on notifications" asks the system for the notification permission.
 */
@RunWith(RobolectricTestRunner::class)
class PushPrimerTest {

    /**
     * Flattens a node and all its descendants in pre-order. The label may sit on a child of the
     * clickable node rather than on the node itself.
     */
    private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    private fun nodes(view: View) = standin.semanticsNodes(view)

    @Test
    fun primerAsksForTheNotificationPermission() {
        // Pausing frame callbacks comes before any activity is built, so it covers the whole
        // launch.
        ShadowChoreographer.setPaused(true)
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // Set before the splash is built, so the splash reads it when it routes.
        app.appPreferences.setSkippedLogin()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so also keeps it for the next
        // step.
        settle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val label = home.getString(R.string.turnOnNotifications)
        // A function rather than a value: the fragment and its view do not exist until the dialog
        // has been shown, and until then this returns null.
        fun primer() = home.supportFragmentManager.findFragmentByTag(NotificationDialogFragment.fragmentTag)?.view
        // The label must match a Text entry exactly; partial matches do not count.
        settle { primer()?.let { v -> nodes(v).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } } } == true }

        // first throws if no node both carries OnClick and has the label somewhere in its subtree.
        nodes(primer()!!).first { node ->
            node.config.contains(SemanticsActions.OnClick) && tree(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
        }.config[SemanticsActions.OnClick].action!!()
        // Waits until the activity's shadow records a permission request before reading which
        // permissions it held.
        settle { shadowOf(home).lastRequestedPermission != null }
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
