/*
 * Shows the launch screen, schedules background work and decides which screen the user sees next.
 * onCreate configures the platform splash on Android 12 and later, enqueues two unique periodic
 * workers and draws a logo with a looping Lottie animation. It then starts a coroutine that waits
 * half a second, sets up analytics and notification channels, asks the view model for a route, and
 * starts collecting its flows. Those flows drive the outcome: push-token registration, update or
 * maintenance dialogs, and login or deep-link routing. Both dialog methods share one dialog field,
 * so only one of their dialogs is shown at a time.
 */
package com.zalrador.evacustomer.splash

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.clevertap.android.sdk.CleverTapAPI
import com.zalrador.evacustomer.BaseLocationActivity
import com.zalrador.evacustomer.common.workers.AppSettingsWorker
import com.zalrador.evacustomer.common.workers.PromiseSectionWorker
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.login.LoginActivity
import com.google.android.gms.analytics.GoogleAnalytics
import com.yellowmessenger.ymchat.YMChat
import analytics2.EventFactory
import debuglog.DebugLog
import logconfig.LogConfig
import logconfig.LogLevel
import app.res.ColorIds
import app.res.DrawableIds
import res.RawIds
import app.res.ResourceIds2
import app.res.ThemeIds
import app.model.types.SortKeyProvider
import theme.SplashBackgroundColor
import app.analytics.util.AppUtils
import app.dialog.state.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseLocationActivity<SplashViewModel>() {

    companion object {}

    /**
     * Resolved lazily by viewModels, so the view model is first created when the splash coroutine
     * touches it, not at construction.
     */
    override val presenter: SplashViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var ymChat: YMChat

    @Inject
    lateinit var application: Context
    /**
     * Shared by both dialog methods; each dismisses whatever is still showing here before
     * replacing it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Assigned inside the splash coroutine; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleAnalytics: GoogleAnalytics
    /**
     * Stays null until the splash coroutine assigns it; registerPushToken uses a safe call, so it
     * does nothing while this is null.
     */
    private var cleverTapApi: CleverTapAPI? = null

    // ================= SCHEDULE WORKERS =================
    private fun scheduleWorkers() {
        // Hourly, with no constraints, unlike the daily worker below.
        val appSettingsRequest = PeriodicWorkRequestBuilder<AppSettingsWorker>(
            1,
            TimeUnit.HOURS
        ).build()

        // KEEP leaves an already enqueued work of the same name untouched, so calling this on
        // every launch does not restart the hourly schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "AppSettingsWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            appSettingsRequest
        )

        // This network constraint is attached only to the promise-section request.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val promiseSectionRequest = PeriodicWorkRequestBuilder<PromiseSectionWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "PromiseSectionWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            promiseSectionRequest
        )
    }

    // ================= START FLOW =================
    private fun startSplashFlow(context: Context) {
        // Tied to the activity lifecycle, so it is cancelled if the activity is destroyed during
        // the delay.
        lifecycleScope.launch {
            googleAnalytics = GoogleAnalytics.getInstance(context)
            cleverTapApi = CleverTapAPI.getDefaultInstance(context)

            // Half-second pause before any routing, during which the splash animation plays.
            delay(500)

            presenter.setAnalytics(googleAnalytics)
            createNotificationChannels()

            // Routing is requested before the observers start collecting, and clearUserCache runs
            // last.
            routeToNextScreen()
            startDataObservers()
            presenter.clearUserCache()
        }
    }

    // ================= ROUTING =================
    private fun routeToNextScreen() {
        // Set on every API level here, whereas configureSplashScreen only colours the bars on
        // Android 12 and later.
        window.statusBarColor = ContextCompat.getColor(this, ColorIds.statusBar)

        when {
            // A session-expired launch wipes the wishlist and session before going to login, ahead
            // of the network and normal routing checks.
            intent?.hasExtra("extra_session_expired") == true -> {
                AppUtils.clearWishlist(this)
                presenter.resetSession()
                presenter.navigateToLogin()
            }

            // Only the first matching branch runs: a session-expired intent goes to login even
            // when online; otherwise online launches fetch app settings first.
            AppUtils.isNetworkConnected(this) -> {
                presenter.loadAppSettings()
            }

            else -> {
                // Offline, routeUser is called directly without loadAppSettings.
                presenter.routeUser()
            }
        }
    }


    // ================= NOTIFICATION =================
    private fun createNotificationChannels() {
        // The channel work is handed to presenter.runOnIo rather than run inline in the coroutine.
        presenter.runOnIo {
            try {
                // Notification channels exist only from Oreo on; earlier versions skip this block.
                if (AppUtils.isOreoOrAbove()) {
                    CleverTapAPI.createNotificationChannelGroup(
                        application,
                        getString(ResourceIds2.notificationGroupId),
                        getString(ResourceIds2.notificationGroupName)
                    )

                    CleverTapAPI.createNotificationChannel(
                        application,
                        getString(ResourceIds2.notificationChannelId),
                        getString(ResourceIds2.notificationChannelName),
                        getString(ResourceIds2.notificationChannelDescription),
                        5,
                        true,
                        "default_sound.mp3"
                    )
                }
            } catch (e: Exception) {
                // Failures are logged at debug level and swallowed, so a channel error does not
                // interrupt the splash flow.
                timber.log.Timber.tag("SplashActivity").d(e)
            }
        }
    }

    // ================= CLEVERTAP =================
    private fun registerPushToken(token: String) {
        // Safe call: a token arriving before cleverTapApi is set is dropped.
        cleverTapApi?.pushFcmRegistrationId(token, true)
    }

    /**
     * Delegates to presenter.routeUser; used by the user-state observer and the update dialog's
     * skip button.
     */
    private fun navigateToLogin() {
        presenter.routeUser()
    }

    private fun onUserBehaviorEnabled() {
        // Built only when the loading-state flow emits true.
        val config = LogConfig.builder()
            .setLevel(LogLevel.USER_BEHAVIOR)
            .setEnabled(true)
            .setAutoCapture(true)
            .build()

        DebugLog.init(config)
    }

    // ================= UI =================
    private fun configureSplashScreen() {
        // installSplashScreen has to run before super.onCreate, which is why onCreate calls this
        // first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.statusBarColor =
                ContextCompat.getColor(this, ColorIds.statusBar)

            window.navigationBarColor =
                ContextCompat.getColor(this, ColorIds.statusBar)

            // Must precede setContent, which is called later in onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            installSplashScreen()
            splashScreen.setSplashScreenTheme(ThemeIds.splashTheme)
        }
    }

    @Composable
    fun SplashScreen() {
        // Full-screen box: the image fills it and the animation sits at its bottom centre.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTag = "splashScreen" }
                .background(SplashBackgroundColor),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(DrawableIds.splashImage),
                contentDescription = "splashScreen",
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { testTag = "splashLogo" }
            )

            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(RawIds.splashAnimation)
            )
            // IterateForever keeps the animation looping for as long as this composable is shown.
            val progress by animateLottieCompositionAsState(
                composition,
                isPlaying = true,
                iterations = LottieConstants.IterateForever
            )

            // Because padding comes after size, the 16 dp bottom padding sits inside the 72 dp
            // box, leaving a 72 by 56 dp area for the animation.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .size(72.dp)
                    .semantics { testTag = "splashLocationIcon" }
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
            )
        }
    }

    // ================= LIFECYCLE =================
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the splash screen is installed first.
        configureSplashScreen()
        super.onCreate(savedInstanceState)

        // Runs on every create; the KEEP policy keeps repeated calls from duplicating the workers.
        scheduleWorkers()

        setContent {
            SplashScreen()
        }

        // Started before the duplicate-launch check below, so a duplicate instance also begins
        // this flow before finishing.
        startSplashFlow(this)

        SortKeyProvider.setEnabled(true)

        // A second launcher instance on top of an existing task is closed
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null &&
            intent.action == Intent.ACTION_MAIN
        ) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the later reads in routeToNextScreen and routeDeepLink see
        // the newest one.
        setIntent(intent)
    }

    // ================= DATA OBSERVERS =================
    private fun startDataObservers() {
        // Each collector gets its own child coroutine because collect suspends; collecting in
        // sequence would stop the later flows from ever being read.
        lifecycleScope.launch {

            launch {
                presenter.splashState.collect { state ->
                    if (state.execute) registerPushToken(state.token)
                }
            }

            launch {
                presenter.getDialogState().collect {
                    // A true value closes the chat bot and clears the presenter's disposables.
                    if (it) closeBotAndRefresh()
                }
            }

            launch {
                presenter.getLoadingState().collect {
                    if (it) onUserBehaviorEnabled()
                }
            }

            launch {
                presenter.getChooseDialogState().collect {
                    // Only states with showDialog set open the maintenance dialog.
                    if (it.showDialog) showMaintenanceDialog(it.title, it.description)
                }
            }

            launch {
                presenter.getForcedRibbonState().collect {
                    if (it.showDialog) {
                        showUpdateDialog(it.isForced, it.message)
                    }
                }
            }

            launch {
                presenter.getUserState().collect {
                    // A true user state re-runs routeUser through navigateToLogin.
                    if (it) navigateToLogin()
                }
            }

            launch {
                presenter.getSideEffectState().collect {
                    // Null or empty destinations are ignored; anything else is passed to
                    // routeDeepLink as the target name.
                    if (!it.isNullOrEmpty()) routeDeepLink(it)
                }
            }
        }
    }

    // ================= DIALOG =================
    private fun showUpdateDialog(isForced: Boolean, updateMsg: String?) {
        dialog?.let { if (it.isShowing) it.dismiss() }

        // Not cancelable, so back or an outside tap cannot close it; the update button opens the
        // store listing.
        val builder = AlertDialog.Builder(this)
            .setCancelable(false)
            .setPositiveButton(getString(ResourceIds2.update)) { _, _ ->
                AppUtils.openPlayStore(this)
            }

        // A null or blank server message falls back to the bundled update text.
        builder.setMessage(
            if (updateMsg.isNullOrBlank())
                getString(ResourceIds2.updateMessage)
            else
                updateMsg
        )

        // A forced update gets no skip button, leaving the user only the update action.
        if (!isForced) {
            // Skipping dismisses the dialog and continues normal routing.
            builder.setNegativeButton(ResourceIds2.skip) { _, _ ->
                dialog!!.dismiss()
                navigateToLogin()
            }
        }

        dialog = builder.create()

        // A freshly created dialog is not showing, so in practice this check only guards against a
        // finishing activity.
        if (!isFinishing && dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    private fun showMaintenanceDialog(title: String, msg: String) {
        dialog?.let { if (it.isShowing) it.dismiss() }

        // Its single OK button finishes the activity, so a maintenance state ends the launch.
        dialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(getString(ResourceIds2.ok)) { _, _ ->
                finish()
            }
            .create()

        if (!isFinishing && dialog?.isShowing == false) {
            dialog?.show()
            // The screen event is reported only when the dialog is actually shown.
            reportEvent(
                EventFactory.createScreenEvent("Maintenance_Dialog")
            )
        }
    }

    private fun closeBotAndRefresh() {
        ymChat.closeBot()
        presenter.clearDisposables()
    }

    // ================= DEEPLINK =================
    private fun routeDeepLink(dest: String) {
        // Avoids starting screens from an activity that is already closing.
        if (isFinishing) return

        // The URI comes from the intent data, else from a deeplink string extra, else it is null
        // and both section values become null.
        val uri = intent.data ?: if (intent.hasExtra("deeplink"))
            Uri.parse(intent.getStringExtra("deeplink")) else null

        var section: String?
        var subSection: String?

        uri?.apply {
            val scheme = scheme
            val path = lastPathSegment
            val host = host

            // Custom-scheme links (the scheme is compared ignoring case) use the host as section
            // and the last path segment as subsection; for a link whose host is wishlist and has
            // no path, both become wishlist.
            if (getString(ResourceIds2.deepLinkScheme).equals(scheme, true)) {
                subSection = if (path == null && host == "wishlist") "wishlist" else path
                section = host
            } else {
                val parts = pathSegments
                val query = encodedQuery

                // Web links with a query use query parameters when the target parameter reads as
                // true; Uri treats a missing value as false and any value other than false or 0 as
                // true.
                if (parts != null && !query.isNullOrBlank() &&
                    getBooleanQueryParameter(getString(ResourceIds2.deepLinkTargetParam), false)
                ) {
                    section = getQueryParameter(getString(ResourceIds2.deepLinkSectionParam))
                    subSection = getQueryParameter(getString(ResourceIds2.deepLinkTargetParam))
                } else {
                    // Without that flag: two or more segments use the first as section, so a path
                    // a/b gives section a and subsection b. A single wishlist segment gives
                    // wishlist, and any other single or empty path gives c.
                    section = parts?.size?.let {
                        when {
                            it > 1 -> parts[0]
                            it >= 1 && parts[0]?.equals("wishlist", true) == true -> "wishlist"
                            else -> "c"
                        }
                    }
                    subSection = path
                }
            }
        } ?: run {
            section = null
            subSection = null
        }

        // These sections need a signed-in user; otherwise login opens with the section details so
        // it can continue there.
        if (section in listOf("orderTrack", "ordertracking", "orders", "wishlist") &&
            !presenter.isLoggedIn()
        ) {
            startActivity(
                LoginActivity.buildIntent(
                    this,
                    true,
                    subSection,
                    section,
                    screenName = "Splash Page"
                )
            )
            finish()
            return
        }

        // Only the exact destination HomeActivity goes home with the raw URI; every other value
        // opens login.
        if (dest == "HomeActivity") {
            startActivity(
                HomeActivity.newIntent(
                    this,
                    subSection,
                    section,
                    uri?.toString()
                )
            )
        } else {
            startActivity(
                LoginActivity.buildIntent(
                    this,
                    true,
                    subSection,
                    section,
                    screenName = "Splash Page"
                )
            )
        }

        // Finishing keeps the splash screen out of the back stack after hand-off.
        finish()
    }
}
