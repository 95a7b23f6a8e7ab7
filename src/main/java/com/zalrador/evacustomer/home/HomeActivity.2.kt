package com.zalrador.evacustomer.home

import android.app.AlertDialog
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.clevertap.android.sdk.CleverTapAPI
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.RepositoryHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.analytics.util.TypingAnimation
import app.ui.binding.MainActivityBinding
import data.AppRepository
import drawer.DrawerBinding
import events.HomeEventListener
import injection.DispatchingAndroidInjector
import injection.HasAndroidInjector
import javax.inject.Inject
import location.LocationBottomSheet
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import res.ViewIds
import app.ui2.HomeView

class HomeActivity : BaseActivity(), HomeView, HasAndroidInjector, HomeEventListener {
    companion object IntentBuilder {
        /**
         * Held in the companion object, so these flags live for the whole process and are shared
         * by every HomeActivity instance, not reset when the activity is recreated.
         */
        private var launchHandled = false
        private var updateHandled = false
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    private var activityInitialized = false

    private var typingAnimation: TypingAnimation? = null
    private var cartIconView: ImageView? = null

    private var menuItemFirst: MenuItem? = null
    private var menuItemThird: MenuItem? = null
    private var badgeTextView: TextView? = null
    private var appUpdateManager: AppUpdateManager? = null


    private var menuItemSecond: MenuItem? = null
    private var menuItemFourth: MenuItem? = null
    private var menuItemFifth: MenuItem? = null
    private var isDeepLink: String? = null
    private var categoryDeepLink: Boolean = false

    private var cleverTap: CleverTapAPI? = null
    private var alertDialog: AlertDialog? = null
    private var dialog: BottomSheetDialog? = null
    private var isFirstLaunch = false
    private lateinit var currentNavController: LiveData<NavController>
    private var binding: MainActivityBinding? = null
    private var drawerBinding: DrawerBinding? = null
    private val repositoryHolder: RepositoryHolder by viewModels { viewModelFactory }
    private var screenTitle = ""
    private var toolbarSubtitle = ""
    private var screenName = "web"


    private fun stopTypingAnimation() {
        typingAnimation?.stop()
    }

    /**
     * On Android 13 and later the runtime POST_NOTIFICATIONS permission is checked; on older
     * versions there is no such permission, so the channel-level notifications setting is used
     * instead.
     */
    private fun reportDeviceNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isGranted = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                // "1" and "0" are the granted and denied flags sent to both trackers; each outcome
                // produces two events.
                if (isGranted) {
                    reportEvent(
                        TrackingEvent.factory.notificationPermissionEnabled(
                            "1", Build.DEVICE
                        )
                    )
                    // RELEASE_OR_CODENAME is only available from API 30, which is satisfied inside
                    // this API 33+ branch; the older branch uses RELEASE.
                    reportEvent(
                        AnalyticsEvent2.factory.notificationPermission(
                            "1",
                            Build.VERSION.RELEASE_OR_CODENAME
                        )
                    )

                } else {
                    reportEvent(
                        TrackingEvent.factory.notificationPermissionEnabled(
                            "0", Build.DEVICE
                        )
                    )
                    reportEvent(
                        AnalyticsEvent2.factory.notificationPermission(
                            "0", Build.VERSION.RELEASE_OR_CODENAME
                        )
                    )

                }
            } else {
                val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                if (isEnabled) {
                    // This branch goes through logEvent while the other three go through
                    // reportEvent.
                    logEvent(TrackingEvent.factory.notificationPermissionEnabled("1", Build.DEVICE))
                    reportEvent(
                        AnalyticsEvent2.factory.notificationPermission(
                            "1", Build.VERSION.RELEASE
                        )
                    )
                } else {
                    reportEvent(
                        TrackingEvent.factory.notificationPermissionEnabled(
                            "0",
                            Build.DEVICE
                        )
                    )
                    reportEvent(
                        AnalyticsEvent2.factory.notificationPermission(
                            "0",
                            Build.VERSION.RELEASE
                        )
                    )
                }
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Only DOWNLOADING and DOWNLOADED change the update card; every other install status leaves
     * the card as it was.
     */
    private val appUpdateStateListener = InstallStateUpdatedListener { state ->
        when {
            state.installStatus() == InstallStatus.DOWNLOADING -> {
                binding?.tvUpdate?.text = "Downloading"
            }

            state.installStatus() == InstallStatus.DOWNLOADED -> {
                binding?.apply {
                    tvUpdate.text = "Restart"
                    // The click listener is attached only once the download has finished, so
                    // completeUpdate() cannot run before a flexible update is ready to install.
                    cardUpdate.setOnClickListener {
                        (mBasePresenter as HomePresenter).inAppUpdateUiClickEvent()
                        appUpdateManager?.completeUpdate()
                    }
                }
            }
        }
    }


    private fun checkForAppUpdates() {
        // A new manager is created on every call, and the listener is registered on that new
        // instance; the exception from registration is swallowed so the info request below still
        // runs.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.apply {
            try {
                registerListener(appUpdateStateListener)
            } catch (e: Exception) {
            }
        }
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        // A flexible update is offered only when one is available and the Play store allows the
        // FLEXIBLE type; otherwise nothing is shown.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                try {
                    // The 8 is the request code that comes back in onActivityResult for this
                    // update flow; a failure to send the intent is ignored.
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this@HomeActivity,
                        8
                    )
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }

        appUpdateInfoTask?.addOnFailureListener { exception ->
            exception?.logError()
        }
    }

    // Applies the top bar state for a pending link type ("p" or "w").
    private fun processLinkTypeQueue() {
        // The pending link type is cleared before the top bar is set, so it is applied only once;
        // "w" clears it inside updateTopBarUI. Any other value, including null, is left unchanged.
        when (isDeepLink) {
            "p" -> {
                isDeepLink = null

                val destination = currentNavController.value?.currentDestination
                // Home and sport show the pincode bar with the status-bar colour; any other
                // destination, including a null one, gets the back icon with search.
                if (destination?.id == ViewIds.homeDestination || destination?.id == ViewIds.sportDestination) {
                    setTopBarState(
                        showPincode = true,
                        showTitle = false,
                    )
                    val statusBarColor = ContextCompat.getColor(this, ColorIds.status_bar)
                    setStatusBarColor(statusBarColor)
                } else {
                    setTopBarState(
                        icon = DrawableIds.icon_back,
                        search = true,
                        isHome = true,
                        hideSubView = true,
                    )
                }
            }

            "w" -> {
                updateTopBarUI()
            }
        }
    }

    /**
     * The analytics events name the screen only for home and sport, but the location sheet opens
     * from every destination.
     */
    private fun onPincodeClick() {
        if (currentNavController.value?.currentDestination?.id == ViewIds.homeDestination) {
            reportEvent(AnalyticsEvent2("Change_Pincode_Home", null))
            reportEvent(
                AnalyticsEvent2.factory.changePincode(
                    (mBasePresenter as HomePresenter).getUserPincode(), "Home"
                )
            )
        } else if (currentNavController.value?.currentDestination?.id == ViewIds.sportDestination) {
            reportEvent(AnalyticsEvent2("Change_Pincode_Sport", null))
            reportEvent(
                AnalyticsEvent2.factory.changePincode(
                    (mBasePresenter as HomePresenter).getUserPincode(), "Sport"
                )
            )
        }
        LocationBottomSheet.newInstance(
            (mBasePresenter as HomePresenter).getCurrentAddress(),
            "HomeActivity"
        ).show(supportFragmentManager, "LocationBottomSheet")
    }

    private fun updateTopBarUI() {
        isDeepLink = null
        val destination = currentNavController.value?.currentDestination
        // Unlike the "p" case, the category screen gets its own bar with the cart count read from
        // the repository.
        if (destination?.id == ViewIds.homeDestination || destination?.id == ViewIds.sportDestination) {
            setTopBarState(
                showPincode = true,
                showTitle = false,
            )
            val statusBarColor = ContextCompat.getColor(this, ColorIds.status_bar)
            setStatusBarColor(statusBarColor)
        } else if (destination?.id == ViewIds.categoryDestination) {
            val cartCount =
                ((mBasePresenter as HomePresenter).getRepository() as AppRepository).getCartCount()
            setTopBarState(
                icon = DrawableIds.icon_arrow_back,
                title = getString(StringIds.home),
                cartCount = cartCount
            )

        } else {
            setTopBarState(
                icon = DrawableIds.icon_arrow_back,
                search = true,
                isHome = true,
                hideSubView = true,
            )
        }
    }
}
