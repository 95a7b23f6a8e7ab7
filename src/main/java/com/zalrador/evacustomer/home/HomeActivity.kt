/*
 * Hosts the main customer screen: a toolbar with cart, search and help items, a bottom navigation
 * bar backed by five navigation graphs, and presenter-driven navigation to the feature screens.
 * onCreate wires the presenter, click listeners, shortcuts, the in-app update check and the bottom
 * navigation, then routes the launch intent through handleIntentAction and handleIncomingIntent,
 * and onNewIntent repeats that routing. Each destination change runs onNavDestinationChanged,
 * which calls configureForDestination and through it applyToolbarState, and that state only
 * reaches the menu items cached in onPrepareOptionsMenu. Most HomeView callbacks pass a Bundle to
 * NavigationHelper on the current NavController, and some first check the network.
 */
package com.zalrador.evacustomer.home

import android.animation.Animator
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter
import android.animation.AnimatorListenerAdapter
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
import com.zalrador.evacustomer.RepositoryHolder as HomeViewModel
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
import events.HomeEventListener
import javax.inject.Inject
import address.pincode.AddressSelectionFragment as LocationBottomSheet
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import res.ViewIds
import app.ui2.HomeView
import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.AnimatorIds
import app.res.ResourceIds
import app.res.ResourceIds2
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.applyColorSpan
import android.os.Bundle
import androidx.navigation.NavDestination
import app.home2.HomeTracker
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.login.LoginActivity
import app.home.toArrayList
import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.navigation.ui.setupActionBarWithNavController
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation
import app.res.setupWithNavController
import com.google.android.play.core.install.InstallState
import java.util.Locale
import android.Manifest
import android.content.DialogInterface
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import androidx.navigation.NavOptions
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity
import analytics.AnalyticsEvent
import address.pincode.EventBus
import app.multiadd.ComboDialog
import app.returnpolicy.WebNavigator
import app.analytics.util.NavigationHelper
import app.analytics.util.PermissionUtils
import android.view.ViewGroup
import analytics.AnalyticsEvents
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.home.returnPolicy.WebComponentActivity
import com.zalrador.evacustomer.splash.SplashActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.imaging.ImageLoader
import app.model.types.SortKeyProvider
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.PincodeZoneViewModel
import com.zalrador.evacustomer.home.homePage.youtubePlayer.YoutubeActivity
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment
import app.home.ImageViewerDialogFragment
import res.Ids
import app.analytics.tracker.ReviewListDialog
import tracking.EventFactory
import android.content.Context
import android.location.Location
import android.text.SpannableString
import android.view.Menu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import com.google.firebase.analytics.FirebaseAnalytics
import res.MenuIds

class HomeActivity :
    BaseActivity(),
    HomeView,
    HasAndroidInjector,
    HomeEventListener,
    CTInboxListener {
    /**
     * Hides the card view once the loading animation ends; startSplashAnimation is the only place
     * in this class that attaches it.
     */
    class AnimationEndListener(private val activity: HomeActivity) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            activity.binding?.card?.visibility = View.GONE
        }
    }

    /**
     * Hands the activity's own ViewModelStore to code that expects a plain function returning a
     * store.
     */
    class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = activity.viewModelStore
    }

    /**
     * Returns the caller's extras when a producer is given and yields non-null; otherwise it
     * returns the activity's default creation extras.
     */
    class CreationExtrasProducer(
        private val producer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    /**
     * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash come from the wrapped
     * function, so two wrappers around the same lambda are equal and hash alike.
     */
    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(param: Any?) {
            function(param)
        }

        /**
         * Only another Observer that is also a FunctionAdapter can be equal, and only when both
         * wrap the same function object.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*>) && (other is FunctionAdapter) &&
                    (functionDelegate == other.functionDelegate)
        }

        override fun hashCode(): Int = functionDelegate.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * A value of 0 does nothing. Any other value shows the notification prompt while the
     * activity's permission flag is false; otherwise it asks the view model to check token
     * validity.
     */
    suspend fun checkSessionCoroutine(it: Int, activity: HomeActivity) {
        if (it != 0) {
            if (!activity.isNotificationPermissionGranted())
                activity.showNotificationDialog()
            else
                activity.viewModel.checkTokenValidity()
        }
    }

    /**
     * Companion state lives as long as the process, not the activity, so these flags carry over
     * from one HomeActivity instance to the next.
     */
    companion object IntentBuilder {
        private var launchHandled = false
        private var updateHandled = false

        /**
         * Shows and plays the loading animation and adds an end listener that hides the card. Each
         * call adds one more listener to the same animation view.
         */
        fun startSplashAnimation(activity: HomeActivity) {
            activity.binding?.loadingAnimation?.visibility = View.VISIBLE
            activity.binding?.loadingAnimation?.playAnimation()
            activity.binding?.loadingAnimation?.addAnimatorListener(AnimationEndListener(activity))
        }

        /**
         * Logs at debug level through Timber; only the failure of the update-info task uses it
         * here.
         */
        private fun logError(it: Exception) = timber.log.Timber.d(it)


        /**
         * The clicked view is not used; the method posts a scroll-to-top action with no data on
         * the HomeTracker singleton for its listeners.
         */
        private fun scrollHomeToTop(view: View) {
            HomeTracker.getInstance().post(
                HomeTracker.HomeEvent(
                    "ACTION_HOME_FRAGMENT_SCROLL_TO_TOP",
                    null
                )
            )
        }

        var isActive = false

        /**
         * Set by newIntent when a deep-link URI or type is given, set true when the categories tab
         * is reported in openPage, and set false by several destinations and by openRecent;
         * shouldForceReload returns it.
         */
        private var forceReload = false

        /**
         * configureInbox opens the inbox only while this is false, and nothing in this class
         * changes it.
         */
        private var inboxConfigured = false

        /**
         * deepLinkUriTypeNew never affects forceReload. For example, newIntent(ctx, "x") sets
         * forceReload true, while newIntent(ctx), as used by the inbox item, sets it false.
         */
        fun newIntent(
            context: Context,
            deepLinkUri: String? = null,
            deepLinkUriType: String? = null,
            deepLinkUriTypeNew: String? = null,
        ): Intent {
            forceReload = deepLinkUri != null || deepLinkUriType != null
            return Intent(context, HomeActivity::class.java)
                .putExtra("EXTRA_DEEP_LINK_URI", deepLinkUri)
                .putExtra("EXTRA_DEEP_LINK_URI_TYPE", deepLinkUriType)
                .putExtra("EXTRA_DEEP_LINK_URI_TYPE_NEW", deepLinkUriTypeNew)
        }

        fun shouldForceReload(): Boolean = forceReload
    }

    /**
     * lateinit and returned as is by androidInjector(), so it must be assigned before anything
     * asks this activity for injection, or the property access throws.
     */
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    private var activityInitialized = false

    private var typingAnimation: TypingAnimation? = null

    private var cartIconView: ImageView? = null

    private var menuItemFirst: MenuItem? = null

    private var menuItemThird: MenuItem? = null

    private var badgeTextView: TextView? = null

    /**
     * Created in checkForAppUpdates during onCreate, then used by the update listener's restart
     * click, the snackbar's retry action and the register calls in onStart and onStop.
     */
    private var appUpdateManager: AppUpdateManager? = null

    private var menuItemSecond: MenuItem? = null

    private var menuItemFourth: MenuItem? = null

    private var menuItemFifth: MenuItem? = null

    /**
     * Pending top-bar mode read by processLinkTypeQueue: a product deep link sets "p" and
     * showDeliveryCharges sets "w". Both paths reset it to null once applied, so each request is
     * applied only once.
     */
    private var isDeepLink: String? = null

    private var categoryDeepLink: Boolean = false

    /**
     * Obtained first in onCreate and nulled in onDestroy; the badge icon code and the inbox item
     * treat null as having no messages.
     */
    private var cleverTap: CleverTapAPI? = null

    /**
     * Readable from outside but written only through setDialog.
     */
    var alertDialog: AlertDialog? = null
        private set

    private var dialog: BottomSheetDialog? = null

    /**
     * Holds whether notification permission counts as granted. onCreate seeds it and the
     * permission result overwrites it, and isNotificationPermissionGranted returns it without
     * checking again.
     */
    private var isFirstLaunch: Boolean = false

    /**
     * Assigned only in setupBottomNavigation. Most navigation methods read it without an
     * isInitialized check, so they rely on onCreate having run that setup; its value stays null
     * until the helper's LiveData emits a controller.
     */
    private lateinit var currentNavController: LiveData<NavController>

    /**
     * Set in onCreate and nulled in onDestroy; every view access uses safe calls, so callbacks
     * that arrive after destruction do nothing.
     */
    private var binding: MainActivityBinding? = null

    private var drawerBinding: MainActivityBinding? = null

    /**
     * Resolved through viewModels with the inherited factory. The viewModel property below asks
     * ViewModelProvider for the same class in the same store with the same factory, so both return
     * one instance.
     */
    private val repositoryHolder: RepositoryHolder by viewModels { viewModelFactory }

    private var screenTitle = ""

    private var toolbarSubtitle = ""

    private var screenName = "web"

    /**
     * Acts on homeContent, the animation built by applySearchAnimation; when none exists the call
     * does nothing.
     */
    private fun stopTypingAnimation() {
        homeContent?.stop()
    }

    /**
     * Reports notification availability to two analytics channels: "1" or "0" paired with the
     * device name, and "1" or "0" paired with the OS release string. From API 33 the value is the
     * POST_NOTIFICATIONS runtime grant; below that, the app-level notifications switch decides it.
     * Any exception is caught and dropped, so reporting cannot break onCreate, where it runs last.
     */
    private fun reportDeviceNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isGranted = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                if (isGranted) {
                    reportEvent(
                        TrackingEvent.factory.notificationPermissionEnabled(
                            "1", Build.DEVICE
                        )
                    )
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
                // Below API 33 there is no runtime notification permission, so the system's
                // per-app notification switch is the only signal read.
                val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                if (isEnabled) {
                    sendEvent(TrackingEvent.factory.notificationPermissionEnabled("1", Build.DEVICE))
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
     * Tracks flexible-update progress. While downloading, the update card reads "Downloading".
     * Once downloaded, it reads "Restart", and a tap logs the click through the presenter and
     * installs the update with completeUpdate. Every other install state leaves the card
     * unchanged.
     */
    private val appUpdateStateListener = InstallStateUpdatedListener { state ->
        when {
            state.installStatus() == InstallStatus.DOWNLOADING -> {
                binding?.tvUpdate?.text = "Downloading"
            }

            state.installStatus() == InstallStatus.DOWNLOADED -> {
                binding?.apply {
                    tvUpdate.text = "Restart"
                    cardUpdate.setOnClickListener {
                        (presenter as HomePresenter).inAppUpdateUiClickEvent()
                        appUpdateManager?.completeUpdate()
                    }
                }
            }
        }
    }

    /**
     * Creates the update manager, registers the state listener and asks Play for update info. A
     * flow starts only when an update is available and the flexible type is allowed, with 8 passed
     * as its request code. Errors from registering and from starting the flow are dropped, and a
     * failed info task is only logged.
     */
    private fun checkForAppUpdates() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Stored before onStart runs so that onStart and onStop can register and unregister this
        // same listener object.
        updateListener = appUpdateStateListener
        appUpdateManager?.apply {
            try {
                registerListener(appUpdateStateListener)
            } catch (e: Exception) {
            }
        }
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        // Both task listeners are attached after the request is issued; the Play task still
        // delivers a result that is already complete to listeners added later.
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                try {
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
            logError(exception)
        }
    }

    // Applies the top bar state for a pending link type ("p" or "w").
    private fun processLinkTypeQueue() {
        // Called from onPrepareOptionsMenu after the menu items are cached, so the toolbar state
        // applied here reaches them. Null or any other value changes nothing.
        when (isDeepLink) {
            "p" -> {
                isDeepLink = null

                // On home or sport, the default state (no back icon, cart shown, bottom bar
                // hidden) applies along with the status-bar color; on any other destination a back
                // icon and the search item are shown.
                val destination = currentNavController.value?.currentDestination
                if (destination?.id == ViewIds.homeDestination || destination?.id == ViewIds.sportDestination) {
                    applyToolbarState()
                    val statusBarColor = ContextCompat.getColor(this, ColorIds.status_bar)
                    applyStatusBarColor(statusBarColor)
                } else {
                    applyToolbarState(
                        backIcon = DrawableIds.icon_back,
                        isSearchMenuVisible = true
                    )
                }
            }

            "w" -> {
                updateTopBarUI()
            }
        }
    }

    /**
     * Reports a pincode-change event only on home or sport, then always opens the location sheet
     * with the presenter's address list. onCreate's click wiring and the traced handler both
     * resolve to the View overload further down, not to this one.
     */
    private fun onPincodeClick() {
        if (currentNavController.value?.currentDestination?.id == ViewIds.homeDestination) {
            reportEvent(AnalyticsEvent2("Change_Pincode_Home", null))
            reportEvent(
                AnalyticsEvent2.factory.changePincode(
                    (presenter as HomePresenter).getUserPincode(), "Home"
                )
            )
        } else if (currentNavController.value?.currentDestination?.id == ViewIds.sportDestination) {
            reportEvent(AnalyticsEvent2("Change_Pincode_Sport", null))
            reportEvent(
                AnalyticsEvent2.factory.changePincode(
                    (presenter as HomePresenter).getUserPincode(), "Sport"
                )
            )
        }
        LocationBottomSheet.newInstance(
            (presenter as HomePresenter).addressList,
            "HomeActivity"
        ).show(supportFragmentManager, "LocationBottomSheet")
    }

    /**
     * Clears the pending mode first, then picks one of three states by destination: the home/sport
     * default with the status-bar color, the category state, or a back icon with search.
     */
    private fun updateTopBarUI() {
        isDeepLink = null
        val destination = currentNavController.value?.currentDestination
        if (destination?.id == ViewIds.homeDestination || destination?.id == ViewIds.sportDestination) {
            applyToolbarState()
            val statusBarColor = ContextCompat.getColor(this, ColorIds.status_bar)
            applyStatusBarColor(statusBarColor)
        } else if (destination?.id == ViewIds.categoryDestination) {
            // On the category screen the cart count is passed as wishlistCount, which
            // applyToolbarState shows as a count line under the title only when it is above 0 and
            // the presenter enables that line.
            val cartCount =
                ((presenter as HomePresenter).repository as CustomerRepository).getCartCount()
            applyToolbarState(
                backIcon = DrawableIds.icon_arrow_back,
                toolbarTitle = getString(StringIds.home),
                wishlistCount = cartCount
            )

        } else {
            applyToolbarState(
                backIcon = DrawableIds.icon_arrow_back,
                isSearchMenuVisible = true
            )
        }
    }

    private var currentTitle: String? = null

    /**
     * Image inside the cart item's action view, found in onPrepareOptionsMenu. It is null until
     * the menu is prepared, so earlier tint and visibility calls skip it.
     */
    private var cartIcon: ImageView? = null

    /**
     * These items are cached in onPrepareOptionsMenu; applyToolbarState and openRegister change
     * their visibility and tint afterwards.
     */
    private var cartMenuItem: MenuItem? = null

    private var helpMenuItem: MenuItem? = null

    private var searchMenuItem: MenuItem? = null

    private var listener: InstallStateUpdatedListener? = null

    /**
     * Applies a complete top- and bottom-bar configuration from named flags. Every argument has a
     * default, so each call resets all of them: a caller passing only backIcon also hides the
     * bottom bar, shows the cart, hides share, search, scan and help, and clears the title. The
     * toolbar background and title gravity come from the current destination, not from the
     * arguments.
     */
    private fun applyToolbarState(
        backIcon: Int = -1,
        visibility: Boolean = true,
        bottomBarVisibility: Boolean = false,
        toolbarTitle: String = "",
        isWhiteCartIcon: Boolean = false,
        isCartMenuVisible: Boolean = true,
        isShareMenuVisible: Boolean = false,
        isSearchMenuVisible: Boolean = false,
        isScanMenuVisible: Boolean = false,
        isWishListMenuVisible: Boolean = false,
        wishlistCount: Int = 0,
        toolbarTitleRightSide: Boolean = false
    ) {
        val navHostFrag = currentNavController.value
        val destination = (navHostFrag as NavController?)?.currentDestination
        if (visibility)
            this.supportActionBar?.show()
        else
            this.supportActionBar?.hide()

        // A backIcon of -1, the default, removes the navigation icon; any other value is used as a
        // drawable resource.
        if (backIcon == -1)
            binding?.toolbar?.setNavigationIcon(null)
        else
            binding?.toolbar?.setNavigationIcon(backIcon)

        // White tint for headers that need it, otherwise the standard toolbar icon color. Any item
        // or icon not yet cached by onPrepareOptionsMenu is skipped.
        if (isWhiteCartIcon) {
            cartIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            binding?.thirdIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            searchMenuItem?.icon?.setTint(Color.WHITE)
            helpMenuItem?.icon?.setTint(Color.WHITE)
        } else {
            cartIcon?.setColorFilter(
                ContextCompat.getColor(this, ColorIds.toolbar_icon),
                PorterDuff.Mode.SRC_IN
            )
            binding?.thirdIcon?.setColorFilter(
                ContextCompat.getColor(this, ColorIds.toolbar_icon),
                PorterDuff.Mode.SRC_IN
            )
            searchMenuItem?.icon?.setTint(ContextCompat.getColor(this, ColorIds.toolbar_icon))
            helpMenuItem?.icon?.setTint(ContextCompat.getColor(this, ColorIds.toolbar_icon))
        }
        // The fade-in runs only when alpha is exactly 0, the value the hide branch animates
        // towards; a bar whose alpha is already above 0 keeps its current state.
        if (bottomBarVisibility) {
            if (binding?.bottomNavigation?.alpha == 0F) {
                binding?.bottomNavigation?.animate()?.alpha(1F)?.duration = 500
                binding?.bottomNavigation?.visibility = View.VISIBLE
            }
        } else {
            binding?.bottomNavigation?.animate()?.alpha(0F)?.duration = 500
            binding?.bottomNavigation?.visibility = View.GONE
        }
        if (bottomBarVisibility) {
            binding?.bottomNavigation?.menu?.findItem(ResourceIds.bottom_nav_badge_item)?.let {
                // The badge item has four icons. The "selected" pair is used when the current
                // destination is the badge destination, and the "dot" pair when the unread inbox count of cleverTap
                // is above zero. A null cleverTap falls back to the plain icon.
                val drawable = if (destination?.id == ResourceIds.badge_item_destination) {
                    if (cleverTap != null && cleverTap!!.inboxMessageUnreadCount > 0)
                        DrawableIds.ic_badge_item_selected_dot
                    else
                        DrawableIds.ic_badge_item_selected
                } else {
                    if (cleverTap != null && cleverTap?.inboxMessageUnreadCount!! > 0)
                        DrawableIds.ic_badge_item_dot
                    else
                        DrawableIds.ic_badge_item
                }
                it.icon = ContextCompat.getDrawable(this, drawable)
            }
        }
        // The start-title screen only moves the title to the left edge and leaves the background
        // as it was. The five accent destinations get the accent background and centered title,
        // and every one except the tabs screen also makes the tab label invisible. All other
        // destinations get the default background and a centered title.
        if (destination?.id == ResourceIds.start_title_destination) {
            binding?.helperText?.gravity = Gravity.START
        } else if (destination?.id == ResourceIds.accent_tabs_destination ||
            destination?.id == ResourceIds.accent_first_destination ||
            destination?.id == ResourceIds.accent_second_destination ||
            destination?.id == ResourceIds.accent_third_destination ||
            destination?.id == ResourceIds.accent_fourth_destination
        ) {
            this.binding?.toolbar?.setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.bg_toolbar_accent,
                    null
                )
            )
            if (destination?.id != ResourceIds.accent_tabs_destination)
                binding?.tabText?.visibility = View.INVISIBLE
            binding?.helperText?.gravity = Gravity.CENTER
        } else {
            this.binding?.toolbar?.setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.bg_toolbar_default,
                    null
                )
            )
            binding?.helperText?.gravity = Gravity.CENTER
        }

        // There are three title modes: a right-side caption, a left helper title with an optional
        // count line, or no title at all. A blank title always selects the last mode, whatever the
        // side flag says.
        if (toolbarTitleRightSide && toolbarTitle.isNotBlank()) {
            binding?.captionText?.text = toolbarTitle
            binding?.captionText?.visibility = View.VISIBLE
            binding?.helperText?.visibility = View.GONE
        } else if (!toolbarTitleRightSide && toolbarTitle.isNotBlank()) {
            binding?.helperText?.text = toolbarTitle
            binding?.helperText?.visibility = View.VISIBLE
            binding?.captionText?.visibility = View.GONE
            // With wishlistCount 1 the singular string is used; with 3 the plural string is
            // formatted with 3. A count of 0, or the presenter's count setting turned off, hides
            // the line.
            if(wishlistCount>0  && (presenter as HomePresenter).isWishlistCountEnabled()) {
                binding?.footerText?.visibility = View.VISIBLE
                val string_id = if (wishlistCount == 1) ResourceIds2.wishlist_count_single else ResourceIds2.wishlist_count_multiple
                binding?.footerText?.text = getString(string_id, wishlistCount)
            }else
                binding?.footerText?.visibility = View.GONE
        } else {
            binding?.helperText?.visibility = View.GONE
            binding?.captionText?.visibility = View.GONE
            binding?.footerText?.visibility = View.GONE
        }
        // Each flag drives one cached item: help follows the wishlist flag and the nearby item
        // follows the scan flag.
        helpMenuItem?.isVisible = isWishListMenuVisible
        cartMenuItem?.isVisible = isCartMenuVisible
        menuItemSecond?.isVisible = isShareMenuVisible
        searchMenuItem?.isVisible = isSearchMenuVisible
        menuItemThird?.isVisible = isScanMenuVisible

        // A visible cart goes with a transparent, flat app bar; a hidden cart gives an elevated
        // bar in the app-bar color. Callers that want another look override it after this call, as
        // the categories and notifications cases do.
        if (isCartMenuVisible) {
            binding?.appBar?.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                this,
                AnimatorIds.ab_elevation_off
            )
            binding?.appBar?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding?.appBar?.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                this,
                AnimatorIds.ab_elevation_on
            )
            binding?.appBar?.setBackgroundColor(
                ContextCompat.getColor(
                    this@HomeActivity,
                    ColorIds.app_bar_background
                )
            )
        }
    }

    /**
     * Held so that a newer reset cancels one still waiting, which keeps only one pending reset at
     * a time.
     */
    private var storeResetJob: Job? = null

    // Resets the in-store session after a delay unless the store selection is to be kept.
    private fun clearLocalStoreSelection() {
        // Runs only when device location is off, and onResume calls it every time. After 2000 ms
        // it writes "-1" to insideStore and an empty catchmentType, reruns showSnackbar with the
        // saved pincode, reloads nearby stores and hides the top bar. After 2000 ms more it shows
        // the plain pincode line with no zone. Being in lifecycleScope, the job is cancelled when
        // the activity is destroyed.
        if(!AppUtils.isLocationEnabled(this@HomeActivity)){
            storeResetJob?.cancel()
            storeResetJob = lifecycleScope.launch {
                delay(2000)
                (presenter as HomePresenter).repository.cache.put(UserCache("insideStore", "-1"))
                (presenter as HomePresenter).repository.cache.put(UserCache("catchmentType", ""))
                showSnackbar((presenter as HomePresenter).getUserPincode())
                (presenter as HomePresenter).loadStoresNearby(null)
                binding?.topBar?.visibility = View.GONE
                delay(2000)
                showPincodeZone(null, (presenter as HomePresenter).getUserPincode())
            }
        }
    }

    /**
     * Lets the toolbar scroll away with the content, come back on any upward scroll and snap fully
     * open or closed; home and the search list use it, and disableScrollBehavior undoes both
     * settings.
     */
    private fun enableScrollBehavior() {
        (this.binding?.fragmentContainer?.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            AppBarLayout.ScrollingViewBehavior()
        (this.binding?.toolbar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }

    /**
     * Pins the toolbar by removing the container's scrolling behavior and the toolbar's scroll
     * flags, then expands the app bar so a half-collapsed bar is not left partly hidden.
     */
    private fun disableScrollBehavior() {
        (this.binding?.fragmentContainer?.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            null
        (this.binding?.toolbar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        binding?.appBar?.setExpanded(true)
    }

    /**
     * True when the URI extra is missing, null or blank; the two type extras are not checked here.
     */
    private fun isDeepLinkAbsent(intent: Intent) =
        !intent.hasExtra("EXTRA_DEEP_LINK_URI") || intent.getStringExtra("EXTRA_DEEP_LINK_URI").isNullOrBlank()

    /**
     * Shows an action snackbar whose button calls completeUpdate through onRetryButtonClick. Both
     * subscribeCartResult and onInstallStateUpdated call this.
     */
    private fun setupClickListeners() {
        this.showSnackbarWithAction(
            ResourceIds2.update_snackbar_message,
            ResourceIds2.update_snackbar_action
        ) { view ->
            onRetryButtonClick(view)
        }

        try {
            appUpdateManager?.registerListener(listener!!)
        }catch (e : Exception){
            // failures here are ignored
        }
    }

    /**
     * Both info handlers open the same fixed page in a custom tab.
     */
    private fun onCovidInfoClick(view: View) {
        openUrl("https://www.store.example/shop/delivery-covid19-2020")
    }

    private fun onCovidHelpClick(view: View) {
        openUrl("https://www.store.example/shop/delivery-covid19-2020")
    }

    private fun onCartClick(view: View) {
        startCartActivity(view)
    }

    /**
     * Wraps the search hint click in tracer enter and exit; finally keeps the two calls paired
     * even if onSearchClick throws.
     */
    private fun traceClickFirst(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onSearchClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * The same pairing is used for the microphone icon, which opens search in voice mode.
     */
    private fun traceClickSecond(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onVoiceSearchClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private var deepLinkType: String? = null

    private var isCategoryLoaded = false

    private var cleverTapDefaultInstance: CleverTapAPI? = null

    private var currentSubtitle: String? = null

    /**
     * Maps the current destination to the screen name that search calls pass as their source. Any
     * other destination, or a controller without a value, gives null.
     */
    private val currentScreenName: String?
        get() {
            return when (currentNavController.value?.currentDestination?.id) {
                ViewIds.homeFragment -> {
                    "HomePage"
                }
                ViewIds.categoriesFragment -> "CategoriesFragment"
                ViewIds.solvovanFragment -> "Solvovan"
                ViewIds.scanFragment -> "Home_Scan_v2"
                ViewIds.myAccountFragment -> {
                    "My_Account_Screen"
                }
                else -> null
            }
        }

    private fun onCartButtonClick(view: View) {
        startCartActivity(view)
    }

    /**
     * Installs a downloaded flexible update; the view argument is not used.
     */
    private fun onRetryButtonClick(view: View) {
        appUpdateManager?.completeUpdate()
    }

    /**
     * A tap on the top bar selects the scan tab, with the tracer's begin and end paired by
     * finally.
     */
    private fun onTopBarActionClickTraced(view: View) {
        ClickTracer.begin(view)
        try {
            selectScanTab(view)
        } finally {
            ClickTracer.end()
        }
    }

    /**
     * Opens the wishlist through showError, which performs that navigation.
     */
    private fun onWishlistButtonClick(view: View) {
        showError()
    }

    /**
     * Starts login for a result with request code 9 and the deep-link path as data;
     * onActivityResult answers a successful 9 by opening tracking. The screenName passed here is a
     * fixed string, not the screenName field.
     */
    private fun openLoginForDeepLink(data: String?) {
        startActivityForResult(
            LoginActivity.buildIntent(
                applicationContext,
                false,
                screenName = "Home Page"
            )
                .putExtra("DEEPLINK_TYPE", "WHATSAPP_TRACKING_DEEPLINK")
                .putExtra("DEEPLINK_DATA", data), 9
        )
    }

    private fun onPincodeClickedTraced(view: View) {
        ClickTracer.begin(view)
        try {
            onPincodeClick(view)
        } finally {
            ClickTracer.end()
        }
    }

    /**
     * Queries the update state on each onResume; only an installStatus() of 11 shows the install
     * snackbar.
     */
    private fun subscribeCartResult() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { updateStatus: AppUpdateInfo ->
            if (updateStatus.installStatus() == 11) {
                setupClickListeners()
            }
        }
    }

    /**
     * Routes a launch intent in two passes. First the data path: the track-order campaign path or
     * "/orders" opens tracking, or login when there is no session, and an order-track path with a
     * six-digit id opens orders. Then, if the URI extra is non-blank, the type extra picks the
     * screen. Branches that open something fall through to clearing this.intent; early returns
     * keep it.
     */
    private fun handleIncomingIntent(intent: Intent?) {
        if (intent?.data?.path != "/campaign/track-order" && intent?.data?.path != "/orders") {
            val path = intent?.data?.path
            // Regex.matches needs the whole path to match. For example, "/ordertrack/123456"
            // passes and substringAfterLast gives "123456", while five or seven digits fail.
            if (path != null && Regex("/ordertrack/\\d{6}").matches(path)) {
                if (!(presenter as HomePresenter).isSessionActive) {
                    openLoginForDeepLink(intent?.data?.path)
                } else {
                    val orderPartId = intent?.data?.path?.substringAfterLast('/')
                    val bundle = Bundle()
                    bundle.putString("EXTRA_ORDER_PART_ID", orderPartId)
                    bundle.putBoolean("extra_is_decathlon", true)
                    bundle.putLong("EXTRA_RETURN_ID", 0L)
                    openOrders(bundle)
                }
            }
        } else {
            if (!(presenter as HomePresenter).isSessionActive) {
                openLoginForDeepLink(intent?.data?.path)
            } else {
                openWhatsAppTracking()
            }
        }

        // Runs even after the data-path pass above has already opened a screen, so an intent
        // carrying both data and extras is handled twice.
        if (intent != null && !isDeepLinkAbsent(intent)) {
            val newStyleUri = intent.getStringExtra("EXTRA_DEEP_LINK_URI_TYPE_NEW")
            // A new-style URI on the survey host opens in a custom tab and returns before the type
            // switch, leaving this.intent in place.
            if (newStyleUri != null && !newStyleUri.isBlank()) {
                if (newStyleUri.contains("survey.shop.example")) {
                    AppUtils.openInCustomTab(
                        this,
                        newStyleUri
                    )
                    return
                }
            }
            // A null or unknown type matches no branch and still reaches the intent clearing
            // below.
            val linkType = intent.getStringExtra("EXTRA_DEEP_LINK_URI_TYPE")
            val bundle = Bundle()
            when (linkType) {
                "orders" -> openWhatsAppTracking()
                "wishlist" -> showError()
                "c" -> {
                    // Only a non-blank result from extractFirstNumber opens the screen; otherwise
                    // the method returns and keeps the intent.
                    val number = AppUtils.extractFirstNumber(intent.getStringExtra("EXTRA_DEEP_LINK_URI") ?: "")
                    if (number != null && !number.isBlank()) {
                        bundle.putString("extra_cat_id", number)
                        bundle.putBoolean("extra_is_from_deep_link", true)
                        openChat(bundle)
                    } else {
                        return
                    }
                }
                "s" -> {
                    val linkUri = intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                    if (!linkUri.isNullOrBlank()) {
                        // The raw URI becomes the search query, with the current screen name as
                        // source and voice mode off.
                        this.showDialog(linkUri, this.currentScreenName, false)
                    } else {
                        return
                    }
                }
                "p", "qr" -> {
                    val extractFirstNumber = AppUtils.extractFirstNumber(intent.getStringExtra("EXTRA_DEEP_LINK_URI") ?: "")
                    if (extractFirstNumber != null && !extractFirstNumber.isBlank()) {
                        // Queues "p" so that the next onPrepareOptionsMenu applies the product
                        // toolbar. The page opens as a direct shopping-tool entry with the code as
                        // its value, and "qr" is handled the same way.
                        this.isDeepLink = "p"
                        bundle.putString("extra_model_code", extractFirstNumber)
                        bundle.putBoolean("extra_clear_stack", true)
                        bundle.putString("EXTRA_SHOPPING_TOOL_TYPE", "Direct")
                        bundle.putParcelable(
                            "EXTRA_ST_ANALYTICS",
                            Analytics(shoppingToolType = "Direct", shoppingToolValue = extractFirstNumber)
                        )
                        openProductDetail(bundle)
                    } else {
                        return
                    }
                }
                "ordertracking" -> {
                    // "ordertracking" and "orderTrack" take identical steps: the first number
                    // becomes the order-part id and orders open with return id 0.
                    val extractFirstNumber = AppUtils.extractFirstNumber(intent.getStringExtra("EXTRA_DEEP_LINK_URI") ?: "")
                    if (extractFirstNumber != null && !extractFirstNumber.isBlank()) {
                        bundle.putString("EXTRA_ORDER_PART_ID", extractFirstNumber)
                        bundle.putBoolean("extra_is_decathlon", true)
                        bundle.putLong("EXTRA_RETURN_ID", 0L)
                        openOrders(bundle)
                    } else {
                        return
                    }
                }
                "orderTrack" -> {
                    val extractFirstNumber = AppUtils.extractFirstNumber(intent.getStringExtra("EXTRA_DEEP_LINK_URI") ?: "")
                    if (extractFirstNumber != null && !extractFirstNumber.isBlank()) {
                        bundle.putString("EXTRA_ORDER_PART_ID", extractFirstNumber)
                        bundle.putBoolean("extra_is_decathlon", true)
                        bundle.putLong("EXTRA_RETURN_ID", 0L)
                        openOrders(bundle)
                    } else {
                        return
                    }
                }
                "youtube" -> {
                    // openTerms, despite its name here, starts the video activity with this URI
                    // and repeats the network check.
                    val linkUri = intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                    if (!linkUri.isNullOrEmpty()) {
                        bundle.putString("extra_youtube_url", linkUri)
                        openTerms(bundle)
                    } else {
                        return
                    }
                }
                "cart" -> startCartActivity(null)
                "web" -> {
                    // When offline it shows a snackbar, reports a no-network event for logged-in
                    // users and returns, so the intent is kept.
                    if (AppUtils.isNetworkConnected(this)) {
                        AppUtils.openInCustomTab(
                            this,
                            intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                        )
                    } else {
                        showSnackbarRes(StringIds.no_internet_connection)
                        if ((presenter as HomePresenter).isLoggedIn) {
                            reportEvent(AnalyticsEvent2.create((presenter as HomePresenter).userName, null))
                        }
                        return
                    }
                }
                "multiaddtocart" -> {
                    val linkUri = intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                    if (!linkUri.isNullOrBlank()) {
                        // Items are split on commas without trimming. For example, "A1,B2" gives
                        // ["A1","B2"], while "A1, B2" keeps the leading space in " B2".
                        bundle.putStringArrayList("extra_modelCodes", linkUri.split(",").toArrayList())
                        bundle.putString("EXTRA_DEEP_LINK_URI_TYPE", "home")
                        showMultiProductAddToCart(bundle)
                    } else {
                        return
                    }
                }
                "shop" -> {
                    // "shop" and "page" both pass the slug and their own type name to openCart,
                    // which checks the network and hands off to WebNavigator.
                    bundle.putString("slug", intent.getStringExtra("EXTRA_DEEP_LINK_URI"))
                    bundle.putString("EXTRA_PAGE_TYPE", linkType)
                    openCart(bundle)
                }
                "page" -> {
                    bundle.putString("slug", intent.getStringExtra("EXTRA_DEEP_LINK_URI"))
                    bundle.putString("EXTRA_PAGE_TYPE", linkType)
                    openCart(bundle)
                }
                "scan" -> binding?.bottomNavigation?.selectedItemId = ResourceIds.navScan
            }
            // Reached by every branch that did not return and by unknown types; clearing the
            // intent stops a later handleIncomingIntent call on the same activity from repeating
            // the link.
            this.intent = null
        }
    }

    private fun onCovidInfoClickTraced(view: View) {
        ClickTracer.begin(view)
        try {
            onCovidInfoClick(view)
        } finally {
            ClickTracer.end()
        }
    }

    private fun onSupportButtonClick(view: View) {
        openUrl("https://www.shop.example/support")
    }

    /**
     * Either way, it replaces the intent through newIntent (which also sets forceReload false) and
     * rebuilds the bottom navigation. Only with at least one inbox message does it register as
     * inbox listener, open the inbox and report the click as handled.
     */
    private fun onInboxMenuItemClick(item: MenuItem): Boolean {
        val cleverTap = this.cleverTap
        return if (cleverTap != null && cleverTap.inboxMessageCount > 0) {
            intent = newIntent(this, null, null)
            setupBottomNavigation()
            cleverTap.setCTNotificationInboxListener(this)
            configureInbox()
            true
        } else {
            intent = newIntent(this, null, null)
            setupBottomNavigation()
            false
        }
    }

    /**
     * Maps each destination to a toolbar state. The home cases return early so their primary
     * status-bar color stays. Every other path, including destinations not listed, which get no
     * toolbar change, ends by setting the surface status-bar color. It runs on each destination
     * change and again from onPrepareOptionsMenu once the items exist.
     */
    private fun configureForDestination(destination: NavDestination) {

        when (destination.id) {
            ViewIds.homeFragment, ViewIds.homeAltFragment -> {
                applyToolbarState(bottomBarVisibility = true, isCartMenuVisible = false)
                applyStatusBarColor(ContextCompat.getColor(this, ColorIds.colorPrimary))
                return
            }
            ViewIds.categoriesFragment -> {
                // Categories (Shop) fragment specific setup
                applyToolbarState(
                    bottomBarVisibility = true,
                    toolbarTitle = getString(StringIds.shop_page_title),
                    isCartMenuVisible = false
                )
                // Replaces the elevated app-bar look that a hidden cart produces in
                // applyToolbarState with a state-list animator and a white background.
                binding?.appBar.let {
                    it?.stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(this, AnimatorIds.stateList)
                }
                binding?.appBar?.setBackgroundColor(Color.WHITE)
            }
            ViewIds.homeListFragment -> {
                // Home list fragment specific setup
                applyToolbarState(
                    bottomBarVisibility = false
                )
            }
            ViewIds.orderSummaryFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.orderSummary_button_text),
                    isCartMenuVisible = false
                )
            }
            ViewIds.pickupOrderFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.action_pickup_order),
                    isCartMenuVisible = false
                )

            }
            ViewIds.backCallFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.back_call),
                    isCartMenuVisible = false
                )

            }

            ViewIds.myAccountFragment -> {
                // Reaching account, notifications, scan or the share-help tab sets forceReload
                // false, consuming the flag that newIntent or openPage set.
                forceReload = false
                applyToolbarState(bottomBarVisibility = true)
            }
            // Notification specific setup
            ViewIds.notificationsFragment -> {
                forceReload = false
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    bottomBarVisibility = true,
                    toolbarTitle = "Notifications",
                    isCartMenuVisible = false
                )
                binding?.appBar.let {
                    it?.stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(this, AnimatorIds.stateList)
                }
                binding?.appBar?.setBackgroundColor(Color.WHITE)

            }
            // Scanner fragment specific menu
            ViewIds.scanFragment -> {
                forceReload = false
                binding?.topBar?.visibility = View.GONE
                // The bottom bar stays visible unless the user is logged in and the presenter
                // reports hasScanGo.
                applyToolbarState(
                    bottomBarVisibility = !(presenter as HomePresenter).hasScanGo || !(presenter as HomePresenter).isLoggedIn
                )
            }

            // These screens get the default state: no back icon, no title, cart visible and bottom
            // bar hidden.
            ViewIds.searchFragment, ViewIds.signInFragment, ViewIds.inAppWebViewFragment -> {
                applyToolbarState()
            }
            ViewIds.shareHelpFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    isShareMenuVisible = true,
                    isWishListMenuVisible = (presenter as HomePresenter).isLoggedIn,
                    isScanMenuVisible = true
                )
            }

            ViewIds.shareHelpTabFragment -> {
                forceReload = false
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    isShareMenuVisible = true,
                    isWishListMenuVisible = (presenter as HomePresenter).isLoggedIn,
                    isScanMenuVisible = true
                )
            }

            ViewIds.simpleBackFragment, ViewIds.plainBackFragment,
            ViewIds.basicBackFragment,
            ViewIds.defaultBackFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location
                )
            }

            ViewIds.backNoCartFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    isCartMenuVisible = false
                )
            }

            ViewIds.filterShareFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    isShareMenuVisible = true,
                    isScanMenuVisible = true
                )
            }

            ViewIds.cartFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.action_cart),
                    wishlistCount = ((presenter as HomePresenter).repository as CustomerRepository).getCartCount()
                )
            }

            ViewIds.paymentModeFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.payment_mode_title)
                )
            }

            // Uses the title that openVideo stored in currentSubtitle, or no title when none was
            // stored.
            ViewIds.subtitleFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = currentSubtitle.orEmpty(),
                    isCartMenuVisible = false
                )
            }

            ViewIds.searchShareFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_close,
                    bottomBarVisibility = true,
                    isSearchMenuVisible = true,
                    isShareMenuVisible = true,
                    isScanMenuVisible = true
                )
            }

            ViewIds.solvovanFragment -> {
                // isCategoryLoaded comes from openCart. A bundle with the no-bottom-bar key gives
                // the plain back toolbar; otherwise the bottom bar, share and scan items show,
                // with help shown only for logged-in users.
                if (isCategoryLoaded) {
                    applyToolbarState(
                        backIcon = DrawableIds.ic_location
                    )
                } else {
                    applyToolbarState(
                        backIcon = DrawableIds.ic_location,
                        bottomBarVisibility = true,
                        isShareMenuVisible = true,
                        isWishListMenuVisible = (presenter as HomePresenter).isLoggedIn,
                        isScanMenuVisible = true
                    )
                }
            }

            ViewIds.onlineShoppingFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.online_shopping)
                )
            }

            ViewIds.ukOrdersFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.my_uk_orders)
                )
            }

            ViewIds.ukOrderDetailsFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.uk_order_details)
                )
            }

            ViewIds.addAddressFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.add_address),
                    isCartMenuVisible = false
                )
            }

            ViewIds.settingsFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.settings_heading)
                )
            }

            ViewIds.topLevelFragment -> {
                applyToolbarState(
                    backIcon = DrawableIds.ic_location,
                    toolbarTitle = getString(StringIds.top_level_title)
                )
                // Hidden after the call because applyToolbarState's default shows the cart; the
                // app bar then takes the primary color over the transparent one set there.
                cartMenuItem?.setVisible(false)
                binding?.appBar?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        ColorIds.colorPrimary
                    )
                )
            }
        }
        // Shared tail for every non-home destination, including unlisted ones, so the status bar
        // always leaves here with the surface color.
        applyStatusBarColor(ContextCompat.getColor(this, ColorIds.colorSurface))
    }

    private var homeContent: TypingAnimation? = null

    private var menuItem: MenuItem? = null

    private var notificationDialog: NotificationDialogFragment? = null

    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Built on first use and returns the same instance as repositoryHolder; checkSessionCoroutine
     * uses it for the token check.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
    }

    private var pendingAction: String? = null

    /**
     * From API 23 the light-status-bar flag gives dark status icons, and assigning
     * systemUiVisibility replaces any UI flags set earlier. Below 23 the bar is made translucent
     * instead.
     */
    private fun applyStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * On logout it resets the app cache and then syncs the cart state; a login changes nothing
     * here.
     */
    private fun handleSessionChange(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            (presenter as HomePresenter).resetAppCache()
            (presenter as HomePresenter).syncCartState()
        }
    }

    /**
     * Without a logged-in user, any non-null action shows the session error and finishes the
     * activity, and the return skips the scan check. "ScanAndGo.Scan" is the action of the
     * shortcut that addScanShortcut publishes.
     */
    private fun handleIntentAction(action: String?) {
        if (!(presenter as HomePresenter).isUserLoggedIn()) {
            val message = getString(R.string.session_error)
            onError(message)
            finish()
            return
        }
        if (action != null && action == "ScanAndGo.Scan") {
            binding?.bottomNavigation?.selectedItemId = R.id.scanFragment
        }
    }

    private fun onInstallStateUpdated(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            setupClickListeners()
        }
    }

    /**
     * Sets the plain zone text, then replaces it with a copy colored from offset 18 to the end;
     * the icon takes the zone color and the given visibility.
     */
    private fun updateSubtitle(zoneText: String, zoneColor: Int, visibility: Int) {
        binding?.badgeText?.text = zoneText
        val coloredText = AppUtils.applyColorSpan(
            this,
            null,
            zoneText,
            18,
            zoneText.length,
            R.color.zone_highlight,
            0
        )
        binding?.sixthIcon?.visibility = visibility
        binding?.badgeText?.text = coloredText
        binding?.sixthIcon?.setColorFilter(
            zoneColor,
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Banner counterpart of updateSubtitle; callers invoke it only when the presenter's feature
     * flag is on.
     */
    private fun updateZoneBanner(zoneText: String, zoneColor: Int, visibility: Int) {
        binding?.statusText?.text = zoneText
        binding?.sidePanel?.setBackgroundColor(zoneColor)
        binding?.secondIcon?.visibility = visibility
    }

    /**
     * A single listener instance, so the controller observer can remove it before adding it and
     * never attaches it twice to the same controller.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            onNavDestinationChanged(destination)
        }

    /**
     * Clears icon tinting so the tab drawables keep their own colors, shows the optional item, and
     * builds one NavController per tab graph from the five graphs. The intent is passed so the
     * helper can act on it when setting up. currentNavController is replaced only when the helper
     * returns a LiveData.
     */
    private fun setupBottomNavigation() {
        binding?.bottomNavigation?.itemIconTintList = null
        val menu = binding?.bottomNavigation?.menu
        val item = menu?.findItem(R.id.optionalNavItem)
        item?.isVisible = true

        // Removes this activity's observers from the previous LiveData, so a rebuild such as the
        // inbox item's does not leave a stale subscription behind.
        if (::currentNavController.isInitialized) currentNavController.removeObservers(this)
        val controller = binding?.bottomNavigation?.setupWithNavController(
            mutableListOf(
                R.navigation.first_tab_graph,
                R.navigation.second_tab_graph,
                R.navigation.third_tab_graph,
                R.navigation.fourth_tab_graph
            ).apply { add(R.navigation.fifth_tab_graph)
            },
            supportFragmentManager,
            R.id.fragmentContainerView,
            intent
        )
        // The controller can emit more than once. Each emission re-binds the action bar and
        // attaches the destination listener to that controller once.
        controller?.observe(this) { navController ->
            setupActionBarWithNavController(navController!!)
            navController.removeOnDestinationChangedListener(destinationChangedListener)
            navController.addOnDestinationChangedListener(destinationChangedListener)
        }
        if (controller != null) {
            currentNavController = controller
        }
    }

    /**
     * Runs on each destination change of the active controller. It refreshes the cart count,
     * resets the tab label and helper title, applies configureForDestination, and then lays out
     * the home header. Home and the search list get the underlined shop label, scroll-away
     * toolbar, restarted typing hint and, for logged-in users, the top bar. Category and coupons
     * fade the side panel in when the feature is on. Everything else hides the header and pins the
     * toolbar.
     */
    private fun onNavDestinationChanged(destination: NavDestination) {
        updateTimestamp((presenter as HomePresenter).getCartCount())
        binding?.tabText?.visibility =
            if (destination.id == R.id.moreFragment) View.VISIBLE else View.GONE
        binding?.helperText?.visibility = View.GONE
        configureForDestination(destination)
        when (destination.id) {
            R.id.homeFragment, R.id.searchListFragment -> {
                binding?.frameContainer?.visibility = View.VISIBLE
                binding?.fourthIcon?.visibility = View.VISIBLE
                val text = SpannableStringBuilder()
                val underlineSpan = UnderlineSpan()
                val start = text.length
                text.append(getString(R.string.menu_shop).uppercase(Locale.getDefault()))
                text.setSpan(underlineSpan, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.subtitleText?.text = text

                // The content layout is shown here only on first load and is never hidden on this
                // branch; other branches hide it.
                if ((presenter as HomePresenter).isFirstLoad) {
                    binding?.contentLayout?.visibility = View.VISIBLE
                }
                binding?.sidePanel?.visibility = View.GONE
                enableScrollBehavior()
                restartHomeContent()

                if ((presenter as HomePresenter).isLoggedIn) {
                    binding?.topBar?.visibility = View.VISIBLE
                } else {
                    binding?.topBar?.visibility = View.GONE
                }
            }

            R.id.categoryFragment, R.id.couponsFragment -> {
                binding?.contentLayout?.visibility = View.GONE
                binding?.frameContainer?.visibility = View.GONE
                binding?.fourthIcon?.visibility = View.GONE
                // Whether the side panel is visible is decided only when the 100 ms fade ends,
                // from the feature flag at that moment.
                binding?.sidePanel?.animate()?.alpha(1f)?.setDuration(100)
                    ?.withEndAction {
                        if ((presenter as HomePresenter).getFeatureEnabledValue()) {
                            binding?.sidePanel?.visibility = View.VISIBLE
                        } else {
                            binding?.sidePanel?.visibility = View.GONE
                        }
                    }
                binding?.topBar?.visibility = View.GONE
                disableScrollBehavior()
            }

            else -> {
                binding?.frameContainer?.visibility = View.GONE
                binding?.fourthIcon?.visibility = View.GONE
                binding?.contentLayout?.visibility = View.GONE
                if ((presenter as HomePresenter).getFeatureEnabledValue()) binding?.sidePanel?.visibility =
                    View.GONE
                disableScrollBehavior()
                binding?.topBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Toolbar navigation click: on the wishlist it posts an icon-update event first, then always
     * calls onBackPressed so the same back rules apply as for the system key.
     */
    private fun onBackClick(view: View) {
        val navController = currentNavController.value
        val currentLabelId = navController?.currentDestination?.id

        when (currentLabelId) {
            R.id.wishlistFragment -> {
                HomeAnalytics.getInstance().post(
                    HomeAnalytics.HomeEvent("UPDATE_WISHLIST_ICON")
                )
            }
        }

        (onBackPressed())
    }

    /**
     * An empty keyword list shows a fixed hint with the default keyword in bold and leaves any
     * earlier animation as it was. Otherwise a new typing animation replaces homeContent and
     * starts at once. A null argument, or a null list, takes the animation path.
     */
    private fun applySearchAnimation(searchBarAnimationData: SearchBarAnimation?) {
        if (searchBarAnimationData?.searchKeywordList?.isEmpty() == true) {
            binding?.infoText?.text = HtmlCompat.fromHtml(
                resources.getString(R.string.search_by) + " <b>" + searchBarAnimationData?.defaultKeyword + "</b>",
                0
            )
            return
        }
        homeContent = object : TypingAnimation(searchBarAnimationData?.searchKeywordList) {
            override fun onTextChanged(updatedText: String) {
                binding?.infoText?.text = HtmlCompat.fromHtml(
                    resources.getString(R.string.search_by) + " <b>" + updatedText + "</b>",
                    0
                )
            }
        }
        restartHomeContent()
    }

    private fun selectScanTab(view: View) {
        binding?.bottomNavigation?.selectedItemId = R.id.scanFragment
    }

    /**
     * Shows the prompt before assigning its actions. The primary action resets the app cache and
     * closes the prompt. The secondary action requests POST_NOTIFICATIONS when the flag is false,
     * or on API 33+ for an unverified user; otherwise it opens the settings dialog. Below API 33
     * permissionLauncher is null, so those requests do nothing.
     */
    private fun showNotificationDialog() {
        notificationDialog = NotificationDialogFragment()
        (notificationDialog as NotificationDialogFragment)
            .show(supportFragmentManager, NotificationDialogFragment.fragmentTag)
        notificationDialog?.primaryAction = {
            (presenter as HomePresenter).resetAppCache()
            notificationDialog?.dismiss()
        }
        notificationDialog?.secondaryAction = {
            if (!isNotificationPermissionGranted()) {
                notificationDialog?.dismiss()
                permissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            } else if (Build.VERSION.SDK_INT >= 33 && !(presenter as HomePresenter).repository.isUserVerified()) {
                notificationDialog?.dismiss()
                permissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            } else {
                showNotificationSettingsDialog(this)
            }
        }
    }

    /**
     * Not cancelable, so the user must choose settings or cancel, and both choices also close the
     * notification prompt.
     */
    private fun showNotificationSettingsDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.notification_dialog_message))
        builder.setTitle(getString(R.string.notification_dialog_title))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.notification_dialog_positive)) { dialog, which ->
            onNotificationSettingsClick(dialog, which)
        }
        builder.setNegativeButton(getString(R.string.notification_dialog_negative)) { dialog, which ->
            onNotificationDialogCancel(dialog, which)
        }
        builder.create().show()
    }

    private var cartCountView: TextView? = null

    private var defaultSource: String? = null

    var homeViewModel: HomeViewModel? = null
        private set

    private fun onSearchClick(view: View) {
        showDialog(null, currentScreenName, false)
    }

    /**
     * API 26+ identifies the app by package extra; older versions pass the package name and uid
     * under separate keys.
     */
    private fun onNotificationSettingsClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        startActivity(intent)
        dialog?.dismiss()
        notificationDialog?.dismiss()
    }

    private fun onVoiceSearchClick(view: View) {
        showDialog(null, currentScreenName, true)
    }

    private fun onNotificationDialogCancel(dialog: DialogInterface, which: Int) {
        (presenter as HomePresenter).resetAppCache()
        dialog.cancel()
        notificationDialog?.dismiss()
    }

    private fun openUrl(url: String) {
        AppUtils.openInCustomTab(this, url)
    }

    /**
     * Publishes one dynamic shortcut whose "ScanAndGo.Scan" action handleIntentAction turns into
     * the scan tab. Assigning dynamicShortcuts replaces the whole set, so this and showBanners
     * overwrite each other's shortcuts. Failures, including a missing shortcut service, are
     * ignored.
     */
    private fun addScanShortcut() {
        if (AppUtils.isBelowNougat()) return
        try {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            val shortcuts = ArrayList<ShortcutInfo>()
            val intent = Intent(this, HomeActivity::class.java).apply {
                action = "ScanAndGo.Scan"
            }
            val shortcut = ShortcutInfo.Builder(this, "ScanAndGo.Scan")
                .setShortLabel(getString(StringIds.scanShortcutShortLabel))
                .setLongLabel(getString(StringIds.scanShortcutLongLabel))
                .setIcon(Icon.createWithResource(this, DrawableIds.icShortcut))
                .setIntent(intent)
                .build()
            shortcuts.add(shortcut)
            shortcutManager?.dynamicShortcuts = shortcuts
        } catch (e: Exception) {
            // Shortcut setup failures are ignored
        }
    }

    /**
     * Click handler for the pincode line and the traced tab label. It reports events only on the
     * solvovan and product-list destinations, then always opens the location sheet.
     */
    private fun onPincodeClick(view: View) {
        if (currentNavController.value?.currentDestination?.id == ResourceIds.solvovanFragment) {
            reportEvent(AnalyticsEvent("Change_Pincode_Solvovan", null))
            reportEvent(
                AnalyticsEvent.factory.changePincode((presenter as HomePresenter).getUserPincode(), "Solvovan")
            )
        } else if (currentNavController.value?.currentDestination?.id == ResourceIds.productListFragment) {
            reportEvent(AnalyticsEvent("Change_Pincode_Product_List", null))
            reportEvent(
                AnalyticsEvent.factory.changePincode((presenter as HomePresenter).getUserPincode(), "Product_list")
            )
        }
        LocationBottomSheet.newInstance((presenter as HomePresenter).addressList, "HomeActivity")
            .show(supportFragmentManager, "LocationBottomSheet")
    }

    /**
     * Stops a running animation before starting, so start is never called while one is running,
     * and a missing animation does nothing.
     */
    private fun restartHomeContent() {
        if (homeContent?.isRunning() == true) {
            stopTypingAnimation()
        }
        homeContent?.start()
    }

     /**
      * Both the menu cart icon and the header cart icon follow login state, so each call keeps
      * them matching.
      */
     override fun showEmptyState() {
        cartIcon?.setImageResource(
            if ((presenter as HomePresenter).isLoggedIn) DrawableIds.icCartLoggedIn else DrawableIds.icCartGuest
        )
        binding?.thirdIcon?.setImageResource(
            if ((presenter as HomePresenter).isLoggedIn) DrawableIds.icCartLoggedIn else DrawableIds.icCartGuest
        )
    }

    override fun clearSearch() {
            binding?.bottomNavigation?.selectedItemId = ResourceIds.navCategories
    }

    /**
     * On scan-and-go, the bundle flag sets the bottom bar with the toolbar hidden, and its
     * negation is stored as hasScanGo. On any other destination except login, both bars are shown.
     * The landing screen then gets a second, default-plus-bottom-bar state; the rest get the
     * status-bar color.
     */
    override fun restoreSavedState(args: Bundle?) {
        val currentDestination = currentNavController.value?.currentDestination
        if (currentDestination?.id==ResourceIds.scanGoFragment){
            args?.let {
                applyToolbarState(
                    visibility = false,
                    bottomBarVisibility = it.getBoolean("EXTRA_BOTOOM_HIDE_UNHIDE"),
                    isSearchMenuVisible = false
                )
            }
            args?.let {
                (presenter as HomePresenter).hasScanGo = it.getBoolean("EXTRA_BOTOOM_HIDE_UNHIDE").not()
            }
        }
        if (currentDestination != null && currentDestination.id != ResourceIds.scanGoFragment && currentDestination.id != ResourceIds.loginFragment) {
            applyToolbarState(visibility = true, bottomBarVisibility = true, isSearchMenuVisible = false)
            if (currentDestination.id==ResourceIds.landingFragment) {
                applyToolbarState(bottomBarVisibility = true)
            }else{
                applyStatusBarColor(ContextCompat.getColor(this, ColorIds.colorStatusBar))
            }
        }
    }

    override fun dismissDialog() {
        NavigationHelper.navigateWithArgs(
            currentNavController.value,
            ResourceIds.dialogDestination, null
        )
    }

    override fun showMessage(url: String, page: String) {
        currentTitle = url
        defaultSource = page
    }

    /**
     * Without fine-location permission, the fixed default pincode is saved with source "Default"
     * and showSnackbar runs again with it. With the permission, the presenter resolves the pincode
     * from location.
     */
    override fun showLoader() {
        if (!PermissionUtils.hasPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)){
            (presenter as HomePresenter).savePincode("560001","Default")
            showSnackbar((presenter as HomePresenter).getUserPincode())
        }else{
            (presenter as HomePresenter).resolvePincode(this)
        }
    }

    /**
     * Opens the wishlist and pops any earlier wishlist entry inclusively, so only one stays on the
     * stack; before the controller exists it returns without reporting anything.
     */
    override fun showError() {
        if (!::currentNavController.isInitialized) return
        reportEvent(AnalyticsEvent.factory.headerButton("Wishlist"))
        NavigationHelper.navigateWithOptions(
            currentNavController.value, ResourceIds.wishlistFragment, null,
            NavOptions.Builder().setPopUpTo(ResourceIds.wishlistFragment, true).build()
        )
    }

    fun showMultiProductAddToCart(data: Bundle?) {
        val dialog = ComboDialog()
        dialog.arguments = data
        dialog.show(supportFragmentManager, "MultiProductAddToCartBottomSheet")
    }

    override fun hideLoader() {
        showNotificationDialog()
    }

    /**
     * Publishes one shortcut per label, with ids and ranks starting at 1. For example,
     * ["Run","Swim"] gives shortcut_1 "Run" at rank 1 and shortcut_2 "Swim" at rank 2. Every entry
     * must be a String for the cast to succeed. A null list, or a pre-Nougat device, leaves
     * shortcuts unchanged.
     */
    override fun showBanners(list: ArrayList<*>?) {
        if (list == null || AppUtils.isBelowNougat()) return
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        val shortcuts = ArrayList<ShortcutInfo>()
        for ((rank, banner) in list.withIndex()) {
            val label = banner as String
            val intent = Intent(this, HomeActivity::class.java).apply {
                action = "fav_list"
            }
            val shortcut = ShortcutInfo.Builder(this, "shortcut_${rank + 1}")
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(
                    Icon.createWithResource(
                        this,
                        DrawableIds.icShortcut
                    )
                )
                .setIntent(intent)
                .setRank(rank + 1)
                .build()
            shortcuts.add(shortcut)
        }
        shortcutManager?.dynamicShortcuts = shortcuts
    }

    override fun openProductDetail(data: Bundle?) {
        currentNavController.value?.let {
            NavigationHelper.navigateWithArgs(
                it, ResourceIds.productDetailFragment,
                data
            )
        }
    }

    override fun openSearchResults(data: Bundle?) {
        currentNavController.value?.let {
            // A sport's category screen that forwards to its listing sets the flag: the listing
            // then replaces it, so back returns to the screen before it (the sports list, or home
            // from a category deep link).
            val popUpToSports = data?.getBoolean("sports_category_popup_sports_fragment") == true
            NavigationHelper.navigateWithOptions(
                it, ResourceIds.searchResultsFragment, data,
                if (popUpToSports) NavOptions.Builder().setPopUpTo(R.id.categoryDetailFragment, true).build() else null
            )
        }    }

    /**
     * Offline, it shows an error and reports an event for logged-in users. Otherwise it tries the
     * login destination. If that fails, it navigates to the login graph, popping to login
     * inclusively unless extra_clear_stack is explicitly false; a null bundle counts as clearing.
     */
    override fun openLoginScreen(data: Bundle?) {
        val isInternet = AppUtils.isNetworkConnected(this)
        if (!isInternet) {
            val message = getString(StringIds.noInternet)
            onError(message)
            if ((presenter as HomePresenter).isLoggedIn) {
                reportEvent(
                    AnalyticsEvent.factory.noInternetStore(
                        (presenter as HomePresenter).memberName, null
                    )
                )
            }
            return
        }
        if (!::currentNavController.isInitialized) return

        val navigated = NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.loginFragment, data
        )

        if (!navigated) {
           if (data?.getBoolean("extra_clear_stack", true)==false){
                NavigationHelper.navigateWithOptions(
                    currentNavController.value,
                    ResourceIds.loginGraph,
                    data,
                    NavOptions.Builder().setPopUpTo(ResourceIds.loginFragment, false).build()
                )

            }else{
                NavigationHelper.navigateWithOptions(
                    currentNavController.value,
                    ResourceIds.loginGraph,
                    data,
                    NavOptions.Builder().setPopUpTo(ResourceIds.loginFragment, true).build()
                )
            }

        }
    }

    /**
     * Uses request code 16 when a phone number is present and 19 otherwise; onActivityResult posts
     * contact-verified or email-verified for those codes. A null bundle does nothing.
     */
    override fun openOffers(data: Bundle?) {
        data?.let {
            val phone = data.getString("extra_phone_number")
            val email = data.getString("extra_email")

            val requestCode = if (!phone.isNullOrBlank())16
            else 19

            reportEvent(AnalyticsEvent.factory.accountScreen("Account_Screen_Verify_OTP"))
            startActivityForResult(VerifyContactActivity.createIntent(this, phone, email), requestCode)
        }    }

    override fun openOrders(data: Bundle?) {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.ordersFragment, data
        )    }

    override fun onOrderProductDetailsClicked(data: Bundle?) {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.orderProductFragment, data
        )    }

    // The exchange flow's first step and its store choice go back one screen (to the order
    // product screen, or to the exchange screen that reads the chosen store).
    override fun navigateToOrderProduct() {
        currentNavController.value?.popBackStack()
    }

    override fun openProfile(data: Bundle?) {
        currentNavController.value?.let {
            NavigationHelper.navigateWithArgs(
                it, ResourceIds.profileFragment, data
            )
        }    }

    /**
     * Offline, it stops after the error and event. Otherwise isCategoryLoaded records whether the
     * bundle asks for no bottom bar, for configureForDestination to read later, and WebNavigator
     * receives the bundle and the current controller.
     */
    override fun openCart(data: Bundle?) {
        val isInternet = AppUtils.isNetworkConnected(this)
        if (!isInternet) {
            val message = getString(StringIds.noInternet)
            onError(message)
            if ((presenter as HomePresenter).isLoggedIn) {
                reportEvent(
                    AnalyticsEvent.factory.noInternetStore(
                        (presenter as HomePresenter).memberName, null
                    )
                )
            }
            return
        }
        isCategoryLoaded = data?.containsKey("EXTRA_NO_BOTTOM_NAV_BAR") == true
        currentNavController.value?.let {
            val builder = WebNavigator.create()
            builder.navigate(this, data, it)
        }    }

    override fun openCheckout(data: Bundle?) {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.checkoutFragment, data
        )    }

    override fun navigateToBilledItems(data: Bundle?) {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.billedItemsFragment, data
        )    }

    override fun openStores(data: Bundle?) {
        data?.let {
            startActivity(ViewAllStoreStockActivity.newIntent(this, it))
        }
    }

    /**
     * Only reports tab analytics, plus forceReload for categories; an unknown or missing item id
     * reports nothing.
     */
    override fun openPage(args: Bundle?) {
        when (args?.getInt("EXTRA_ITEM_ID")) {
            ResourceIds.navHome -> {
                reportEvent(AnalyticsEvent.factory.navigationClicked("Home"))
                reportEvent(AnalyticsEvent.factory.tabSelected("Home"))
            }
            ResourceIds.navCategories -> {
                forceReload = true
                reportEvent(AnalyticsEvent.factory.navigationClicked("Categories"))
                reportEvent(AnalyticsEvent.factory.tabSelected("Categories"))
            }
            ResourceIds.navScan -> {
                reportEvent(AnalyticsEvent.factory.navigationClicked("Scan"))
                reportEvent(AnalyticsEvent.factory.tabSelected("Scan"))
            }
            ResourceIds.navAccount -> {
                reportEvent(AnalyticsEvent.factory.navigationClicked("Account"))
                reportEvent(AnalyticsEvent.factory.tabSelected("Account"))
            }
        }
    }

    override fun openCategory(data: Bundle?) {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.categoryFragment, data
        )    }

    override fun scrollToTop() {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.topDestination, null
        )    }

    /**
     * Goes to home while popping the whole home graph, then selects the home tab and checks its
     * first item so the bar matches the screen.
     */
    override fun refreshHome() {
        NavigationHelper.navigateWithOptions(
            currentNavController.value, ResourceIds.homeFragment, null,
            NavOptions.Builder().setPopUpTo(ResourceIds.homeNavGraph, true).build()
        )

        binding?.bottomNavigation?.selectedItemId = ResourceIds.navHome
        binding?.bottomNavigation?.menu?.getItem(0)?.isChecked = true    }

    /**
     * Keeps only CommonAddressViewModel entries and posts them on EventBus under
     * EVENT_GET_ADDRESS_LIST; a null list posts an empty bundle.
     */
    override fun showCategories(addressList: List<*>?) {
        val bundle = Bundle()
        addressList?.let {
            bundle.putParcelableArrayList("extra_address_list", ArrayList(it.filterIsInstance<CommonAddressViewModel>()))
        }
        EventBus.getInstance().post(
            EventBus.Event(
                event = "EVENT_GET_ADDRESS_LIST",
                extras = bundle
            )
        )
    }

    /**
     * Shows the cart total on the menu badge and the header text. On cart, payment, address,
     * checkout and order-confirmation destinations, the menu badge and icon hide and the header
     * text is left as it was. For example, 3 shows "3" in both places and 0 hides both.
     */
    override fun updateTimestamp(totalCart: Long) {
        val destination = currentNavController.value?.currentDestination
        if (destination?.id == ResourceIds.cartFragment || destination?.id == ResourceIds.paymentFragment || destination?.id == ResourceIds.addressFragment || destination?.id == ResourceIds.checkoutFragment || destination?.id == ResourceIds.orderConfirmationFragment) {
            cartCountView?.visibility = View.GONE
            cartIcon?.visibility = View.GONE
            return
        } else {
            cartIcon?.visibility = View.VISIBLE
        }
        cartCountView?.apply {
            if (totalCart > 0) {
                visibility = View.VISIBLE
                text = totalCart.toString()
            } else {
                visibility = View.GONE
            }
        }
        binding?.navText?.apply {
            if (totalCart > 0) {
                visibility = View.VISIBLE
                text = totalCart.toString()
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Refreshes the wishlist icon only for an active session, then re-picks the cart drawables
     * from login state.
     */
    override fun hideKeyboard() {
        if ((presenter as HomePresenter).isSessionActive) (presenter as HomePresenter).loadWishlistIcon()
        showEmptyState()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return this.dispatchingAndroidInjector
    }

    override fun openSettings(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.settingsFragment, args)
    }

    override fun openHelp(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.helpFragment, args)
    }

    override fun showSearchBar() {
        NavigationHelper.navigateWithOptions(currentNavController.value, ResourceIds.searchFragment, null, NavOptions.Builder().setPopUpTo(ResourceIds.searchPopUpTarget, true).build())
    }

    override fun openAccount(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.accountFragment, args)
    }

    /**
     * After an add to cart it goes back one screen and plays the loading animation, posted to the
     * card's message queue. Otherwise, including for a null bundle, it selects the scan tab.
     */
    override fun openNotifications(args: Bundle?) {
        if (args != null && args.getBoolean("extra_added_to_cart", false)) {
            refresh()
            binding?.card?.post {
                startSplashAnimation(activity = this@HomeActivity)
            }
        } else {
            binding?.bottomNavigation?.selectedItemId = ResourceIds.navScan
        }
    }

    override fun openPromotions(args: Bundle?) {
        FilterEventBus.getInstance().post(FilterEventBus.Event("SORT_SELECTED", args))
    }

    override fun openDeliveryOptions(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.deliveryOptionsFragment, args)
    }

    override fun openLogin(args: Bundle?) {
        if (!NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.loginFragment, args)) {
            NavigationHelper.navigateWithOptions(currentNavController.value, ResourceIds.loginDestination, args, NavOptions.Builder().setPopUpTo(ResourceIds.homeFragment, false).build())
        }
    }

    /**
     * Applies a fragment's toolbar request. With extra_tag, the request is dropped unless that tag
     * equals the current destination id. Every other key is applied only when present, except the
     * title: a missing or blank title hides the helper text.
     */
    override fun openRegister(args: Bundle) {
        if (args.containsKey("extra_tag")) {
            val tag = args.getInt("extra_tag")
            val currentDestination = currentNavController.value?.currentDestination
            if (currentDestination != null && currentDestination.id != tag) {
                return
            }
        }
        // A value of 8 hides the action bar; any other value shows it.
        if (args.containsKey("toolbarVisibility")) {
            if (args.getInt("toolbarVisibility") == 8) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        }
        val subtitle = args.getString("title", "")!!
        if (subtitle.isNotBlank()) {
            binding?.helperText?.setText(subtitle)
            binding?.helperText?.setVisibility(View.VISIBLE)
        } else {
            binding?.helperText?.setVisibility(View.GONE)
        }
        if (args.containsKey("extra_white_cart_icon")) {
            if (args.getBoolean("extra_white_cart_icon")) {
                cartIcon?.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        ColorIds.primary
                    ), PorterDuff.Mode.SRC_IN)
            } else {
                cartIcon?.setColorFilter(
                    -1,
                    PorterDuff.Mode.SRC_IN)
            }
        }
        if (args.containsKey("setBackIcon")) {
            binding?.toolbar?.setNavigationIcon(args.getInt("setBackIcon"))
        }
        // Only a true cart_menu changes anything, and it hides the cart item; false leaves the
        // item as it was.
        if (args.containsKey("cart_menu") && args.getBoolean(
                "cart_menu"
            )) {
            cartMenuItem?.setVisible(!args.getBoolean("cart_menu"))
        }
    }

    /**
     * A null bundle opens the address screen, a bundle with EXTRA_MESSAGE shows a toast with its
     * status flag, and any other bundle does nothing.
     */
    override fun openAddresses(args: Bundle?) {
        if (args == null) NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.addressFragment, null)
        if (args != null && args.containsKey("EXTRA_MESSAGE")) {
            showToastAboveBottom(args.getString("EXTRA_MESSAGE"), args.getBoolean("EXTRA_STATUS"))
        }
    }

    /**
     * Online, it starts the web component screen with the URL and title from the bundle, which may
     * be null; offline, it only reports.
     */
    override fun openPayments(args: Bundle?) {
        if (!AppUtils.isNetworkConnected(this)) {
            val noInternetTitle = getString(StringIds.noInternet)
            onError(noInternetTitle)
            if ((presenter as HomePresenter).isLoggedIn) {
                reportEvent(
                    AnalyticsEvents.networkErrorEvent((presenter as HomePresenter).memberName, null))
            }
        } else {
            startActivity(Intent(this@HomeActivity, WebComponentActivity::class.java).apply {
                putExtra("extra_url", args?.getString("extra_url"))
                putExtra(
                    "toolBarTitle",
                    args?.getString("toolBarTitle")
                )
            })
        }
    }

    override fun openReviews(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.reviewsFragment, args)
    }

    /**
     * Restarts the app from the splash screen and closes this activity through finish, which also
     * releases the image loader.
     */
    override fun showProgress() {
        startActivity(Intent(this@HomeActivity, SplashActivity::class.java))
        finish()
    }

    // LOGOUT_USER (a session that failed to refresh, a deleted account): the splash's session-expired
    // route clears the session and opens the login.
    override fun onLogout() {
        startActivity(Intent(this@HomeActivity, SplashActivity::class.java).putExtra("extra_session_expired", true))
        finish()
    }

    override fun openFavourites(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.favouritesFragment, args)
    }

    override fun openTracking(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.trackingFragment, args)
    }

    /**
     * Only reconfigures the toolbar with a back icon, a fixed title and the cart count line; no
     * navigation happens.
     */
    override fun navigateBack() {
        val cartCount = ((presenter as HomePresenter).repository as CustomerRepository).getCartCount()
        this.applyToolbarState(
            DrawableIds.backIcon,
            toolbarTitle = getString(StringIds.navigateBackTitle),
            wishlistCount = cartCount
        )
    }

    override fun applyAppSettings(args: GenericAppSettingResponse?) {
    }

    override fun openBarcodeScanner(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.barcodeScannerFragment, args)
    }

    /**
     * With an active session, it sets the app-wide visibility flag and posts UPDATE_LOCATION_BAR;
     * no runtime permission is requested here.
     */
    override fun requestLocationPermission() {
        if ((presenter as HomePresenter).isSessionActive) {
            App.VisibilityState.active = true
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("UPDATE_LOCATION_BAR", null))
        }
    }

    override fun showRetry() {
        NavigationHelper.navigate(currentNavController.value, ResourceIds.retryFragment, null)
    }

    override fun openSupport(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.reviewsFragment, args)
    }

    /**
     * Offline, it reports and returns. With sports_category_popup_sports_fragment set, the chat
     * screen opens after popping back to home, which stays on the stack; otherwise default options
     * are used.
     */
    override fun openChat(args: Bundle?) {
        if (!AppUtils.isNetworkConnected(this)) {
            val noInternetTitle: String = getString(StringIds.noInternet)
            onError(noInternetTitle)
            if ((presenter as HomePresenter).isLoggedIn) {
                reportEvent(
                    AnalyticsEvents.networkErrorEvent(
                        (presenter as HomePresenter).memberName,
                        null
                    ))
            }
            return
        }
        val navOptions: NavOptions = if (args != null && args.getBoolean("sports_category_popup_sports_fragment")) {
            NavOptions.Builder().setPopUpTo(
                    ResourceIds.homeFragment,
                    false
                ).build()
        } else {
            NavOptions.Builder().build()
        }
        NavigationHelper.navigateWithOptions(currentNavController.value, ResourceIds.chatFragment, args, navOptions)
    }

    /**
     * For a non-blank store name, the header badge gets the formatted name colored from offset 17,
     * and the pincode line and support icon hide. A store-selected toast shows once while
     * SortKeyProvider is enabled, and that flag is then turned off. Logged-in users see the top
     * bar on the store or home destination, and the side panel restyles when the feature is on.
     */
    override fun showToast(args: String?) {
        if (args != null && args.isNotBlank()) {
            val storeStatus =
                getString(StringIds.storeNameFormat, args)
            binding?.badgeText?.text =
                AppUtils.applyColorSpan(
                    this@HomeActivity,
                    null,
                    storeStatus,
                    17,
                    storeStatus.length,
                    ColorIds.highlight,
                    0
                )
            binding?.subtitleText?.setVisibility(View.GONE)
            binding?.sixthIcon?.setVisibility(View.GONE)
            if (SortKeyProvider.isEnabled()) {
                SortKeyProvider.setEnabled(false)
                showToastInContext(
                    getString(StringIds.storeSelectedMessage, args),
                    false,
                    this@HomeActivity
                )
            }
            if ((presenter as HomePresenter).isLoggedIn) {
                val currentDestination =
                    currentNavController.value?.currentDestination
                val currentDestinationId =
                    currentDestination?.id
                if (currentDestinationId == ResourceIds.storeFragment) {
                    binding?.topBar?.setVisibility(View.VISIBLE)
                } else if (currentDestinationId == ResourceIds.homeFragment) {
                    binding?.topBar?.setVisibility(View.VISIBLE)
                }
            }
            if ((presenter as HomePresenter).getFeatureEnabledValue()) {

                binding?.statusText?.text = getString(StringIds.storeNameFormat, args)
                binding?.titleText?.setVisibility(View.GONE)
                binding?.secondIcon?.setVisibility(View.GONE)
                binding?.sidePanel?.setBackgroundColor(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        ColorIds.primary
                    )
                )
            }
        }
    }

    /**
     * Routes a location result: a bundle with storeName goes to showToast, any other bundle sends
     * its pincode to showSnackbar, and null does nothing.
     */
    override fun openWebView(args: Bundle?) {
        if (args != null) {
            if (args.containsKey("storeName")) {
                showToast(args.getString("storeName"))
            } else {
                showSnackbar(args.getString("pincode"))
            }
        }
    }

    /**
     * Stores the title for the subtitle destination and applies it now with the video icon.
     */
    override fun openVideo(args: Bundle?) {

        currentSubtitle = args?.getString("toolBarTitle", "") ?: ""
        this@HomeActivity.applyToolbarState(
            DrawableIds.videoIcon,
            toolbarTitle = currentSubtitle.orEmpty()
        )

    }

    override fun openGallery(args: Bundle?) {
        FilterEventBus.getInstance().post(
            FilterEventBus.Event("GENDER_SELECTED", args)
        )
    }

    override fun animateSearchBar(args: SearchBarAnimation?) {
        this@HomeActivity.applySearchAnimation(args)
    }

    override fun expandAppBar() {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.expandedAppBarFragment, null)
    }

    /**
     * The image loader bound to this activity is released before finishing, so every finish path,
     * such as onLogout, showProgress or the session check, releases it.
     */
    override fun finish() {
        ImageLoader.with(this@HomeActivity).onDestroy()
        super.finish()
    }

    override fun openFilter(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.filterFragment, args)
    }

    override fun openSort(args: Bundle?) {
        if (!NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.sortFragment, args)) {
            NavigationHelper.navigateWithOptions(
                currentNavController.value,
                ResourceIds.sortDestination,
                args,
                NavOptions.Builder().setPopUpTo(
                    ResourceIds.homeFragment,
                    false
                ).build()
            )
        }
    }

    override fun openMap(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.mapFragment, args)
    }

    /**
     * Looks for the login overlay in the window. If it has a ViewGroup parent, the overlay is
     * removed and true is returned, which makes onBackPressed consume that press. No overlay, or
     * one without a parent group, gives false.
     */
    override fun isLoggedIn(): Boolean {
        val loginScreen = window.decorView.findViewById<View?>(ResourceIds.loginOverlay) ?: return false

        val parent = loginScreen.parent
        if (parent is ViewGroup) {
            parent.removeView(loginScreen)
            return true
        }
        return false
    }

    override fun openQrCode(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.qrCodeFragment, args)
    }

	/**
	 * With both zone type and color code present, GREEN, RED or ORANGE appends that zone's label
	 * (other types keep the plain line), and the subtitle icon and banner take the parsed color,
	 * which must be a format parseColor accepts. Without either value, the plain deliver-to line
	 * shows with a black, invisible icon. Both paths then show the subtitle.
	 */
	override fun showPincodeZone(zoneViewModel: PincodeZoneViewModel?, pincode: String) {
		var zoneType = zoneViewModel?.zoneType
		var colorCode = zoneViewModel?.colorCode
		if (zoneViewModel != null && zoneType != null && !zoneType.isBlank()
				&& colorCode != null && !colorCode.isBlank()
		) {
			var zoneText = getString(ResourceIds2.deliver_to_pincode, pincode)
			val colorInt = android.graphics.Color.parseColor(colorCode)

			// Determine zone status text based on zone type
			when (zoneViewModel.zoneType) {
				"GREEN" -> zoneText =
					"$zoneText " + getString(ResourceIds2.green_zone)
				"RED" -> zoneText =
					"$zoneText " + getString(ResourceIds2.red_zone)
				"ORANGE" -> zoneText =
					"$zoneText " + getString(ResourceIds2.orange_zone)
			}
			updateSubtitle(zoneText, colorInt, View.VISIBLE)
			binding?.secondIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
			if ((presenter as HomePresenter).getFeatureEnabledValue()) {
				updateZoneBanner(zoneText, colorInt, View.VISIBLE)
			}
		} else {
			// Fallback: no zone data, show "Deliver to {pincode}" in black
			val fallbackText = getString(ResourceIds2.deliver_to_pincode, pincode)
			updateSubtitle(fallbackText, Color.BLACK, View.INVISIBLE)
			if ((presenter as HomePresenter).getFeatureEnabledValue()) {
				updateZoneBanner(
					fallbackText,
					ContextCompat.getColor(this, ColorIds.zone_banner_default),
					View.INVISIBLE
				)
			}
		}
		if ((presenter as HomePresenter).getFeatureEnabledValue()) {
			binding?.titleText?.visibility = View.VISIBLE
		}
		binding?.subtitleText?.visibility = View.VISIBLE
	}

	/**
	 * The dialog receives the whole bundle; the two values read first are not passed on
	 * separately.
	 */
	override fun openAbout(data: Bundle) {
		val modelCode = data.getString("extra_model_code")
		val selectedTitle = data.getString("extra_selected_review_title")
		ReviewListDialog.newInstance(reviewArgs = data).show(supportFragmentManager, "HomeActivity")
	}

	override fun openPrivacy(data: Bundle?) {
		ImageViewerDialogFragment.newInstance(data).show(
			supportFragmentManager,
			"AllImageViewDialogFragment"
		)
	}

	/**
	 * Offline, it shows a snackbar and stops. Otherwise the video activity gets the URL from the
	 * bundle, or null, and the store city from the repository under the key extra.
	 */
	override fun openTerms(data: Bundle?) {
		if (!AppUtils.isNetworkConnected(this)) {
			showSnackbarRes(ResourceIds2.no_internet_connection)
			if ((presenter as HomePresenter).isLoggedIn) reportEvent(
				EventFactory.noNetworkEvent((presenter as HomePresenter).memberName, null)
			)
			return
		}
		val intent = Intent(this, YoutubeActivity::class.java)
		intent.putExtra(
			"extra_youtube_url",
			data?.getString("extra_youtube_url")
		)
		intent.putExtra(
			"extra_youtube_key",
			((presenter as HomePresenter).repository as CustomerRepository).getStoreCity()
		)
		startActivity(intent)
	}

	/**
	 * Goes up in the current graph; with no controller, or when going up fails, it pops the
	 * fragment manager's back stack instead.
	 */
	override fun refresh() {
		val navController = currentNavController.value
		if (navController == null || !navController.navigateUp()) {
			supportFragmentManager.popBackStack()
		}
	}

	/**
	 * Tags the bundle as coming from exchange before navigating; a null bundle stays null and
	 * carries no tag.
	 */
	override fun openSizeGuide(args: Bundle?) {
		args?.putString("extra_src", "From_exchange")
		NavigationHelper.navigateWithArgs(currentNavController.value, Ids.size_guide, args)
	}

	// Address related
	override fun showAddress(commonAddressViewModel: CommonAddressViewModel?) {
		val bundle = Bundle()
		// Pick the address screen based on the current destination
		val currentDestination = currentNavController.value
		val currentDest = currentDestination?.currentDestination

		// Coming from the change-address dialog or the saved-addresses page, the given address is
		// handed to the add-address screen for editing; from anywhere else the change-address sheet
		// opens with no address.
		if (currentDest != null && (currentDest.id == Ids.mohcChangeAddressDialogFragment || currentDest.id == ResourceIds.addressFragment)) {

			bundle.putString("source", ManageAddressFragment.TAG)
			bundle.putParcelable("extra_address", commonAddressViewModel)
			NavigationHelper.navigateWithArgs(currentNavController.value, Ids.addAddressFragment, bundle)
		} else {

			bundle.putString("source", "LocationBottomSheet")
			NavigationHelper.navigateWithArgs(currentNavController.value, Ids.changeAddressDialogFragment, bundle)
		}
	}

	override fun openWallet(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, Ids.evaCoinWalletFragment, data)
	}

	/**
	 * Only a true extra_self_logout refreshes the store data; any other bundle is ignored.
	 */
	override fun openGiftCards(args: Bundle?) {
		if (args?.containsKey("extra_self_logout") == true && args.getBoolean("extra_self_logout")) {
			(presenter as HomePresenter).refreshStoreData()
		}
	}

	/**
	 * Navigates first, then shows a message dialog without a secondary action on top of the new
	 * screen.
	 */
	override fun openSubscriptions(args: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, Ids.subscriptionFragment, args)
		showMessageDialog(showSecondaryAction = false)
	}

	override fun showNoNetwork() {
		showMessageDialog(
			iconRes = DrawableIds.ic_no_network,
			message = getString(ResourceIds2.no_network_message)
		)
	}

	override fun openBrandStore(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, Ids.brands_fragment, data)
	}

	/**
	 * Opens search with the query, source and voice flag. If that navigation fails, it goes to
	 * home with the same arguments, popping back to the root, which stays on the stack.
	 */
	override fun showDialog(query: String?, source: String?, isVoiceSearch: Boolean) {
		val args = Bundle()
		args.putString("extra_search_query", query)
		args.putString("source", source)
		args.putBoolean("IS_VOICE_SEARCH_CLICKED", isVoiceSearch)
		if (!NavigationHelper.navigateWithArgs(currentNavController.value,
				Ids.voice_search_fragment, args)) {
			val navOptions = NavOptions.Builder().setPopUpTo(Ids.navigation_root, false).build()
			NavigationHelper.navigateWithOptions(
				currentNavController.value, Ids.home_fragment, args, navOptions)
		}
	}

	override fun openReturns(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, Ids.return_history, data)
	}

	override fun navigateToReturnSelected(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.returnSelectedFragment, data)
	}

	override fun navigateToReturnReason(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.returnReasonFragment, data)
	}

	override fun navigateToRefundMode(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.refundModeFragment, data)
	}

	override fun navigateToCancelWrongSizeReason(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.cancelWrongSizeFragment, data)
	}

	override fun openCompare(args: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.value, Ids.compare, args)
	}

	// Activity Result
	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only RESULT_OK is handled: 9 from openLoginForDeepLink opens tracking, 16 and 19 from
		// openOffers post the verified events, and 18 from startCartActivity may open a product
		// page. Any other code is ignored, including 8, the update flow's.
		super.onActivityResult(requestCode, resultCode, data)

		if (resultCode == RESULT_OK) {
			when (requestCode) {

				9 -> {
					openWhatsAppTracking()
				}

				16 -> {
					HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ACTION_CONTACT_VERIFIED", null))
				}

				18 -> {
					var getExtraBundle =
						data?.getStringExtra("extra_model_code")
					// Without a model code the product page is not opened, and the shopping-tool
					// extras are ignored.
					if (getExtraBundle != null && data != null) {
						val wishlistArgs = Bundle().apply {
							putString("extra_model_code", getExtraBundle)
							putBoolean("extra_clear_stack", true)
							putString(
								"EXTRA_SHOPPING_TOOL_TYPE",
								data.getStringExtra("EXTRA_SHOPPING_TOOL_TYPE")
							)
							putString(
								"EXTRA_SHOPPING_TOOL_VALUE",
								data.getStringExtra("EXTRA_SHOPPING_TOOL_VALUE")
							)
							putString(
								"EXTRA_SHOPPING_TOOL_SUB_VALUE",
								data.getStringExtra("EXTRA_SHOPPING_TOOL_SUB_VALUE")
							)
						}
						val shoppingToolType = data.getStringExtra("EXTRA_SHOPPING_TOOL_TYPE")
						val shoppingToolValue = data.getStringExtra("EXTRA_SHOPPING_TOOL_VALUE")
						val shoppingToolSubType =
							data.getStringExtra("EXTRA_SHOPPING_TOOL_SUB_VALUE")
						// This analytics parcel is added before openProductDetail receives
						// wishlistArgs.
						wishlistArgs.putParcelable(
							"EXTRA_ST_ANALYTICS", Analytics(
								shoppingToolType = shoppingToolType,
								shoppingToolDetail = shoppingToolSubType,
								shoppingToolValue = shoppingToolValue
							))
						openProductDetail(wishlistArgs)
					}
				}

				19 -> {
					HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ACTION_EMAIL_VERIFIED", null))
				}
			}
		}
	}

	// Back Press
	override fun onBackPressed() {
		// A removed login overlay consumes the press before any event is reported. Category detail
		// and exchange only post events for their fragments to act on. Compare and the shopping
		// tool go to check-delivery, replacing any earlier entry. The default back runs only when
		// none of these apply and the graph cannot go up.
		if (isLoggedIn()) return

		reportEvent(
			EventFactory.backEvent("Back")
		)

		val currentDest = currentNavController.value?.currentDestination
		if (currentDest?.id == Ids.categoryDetailFragment) {
			HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("CATEGORY_NAV_BACK", null))
		} else if (currentDest?.id == Ids.compare) {
			NavigationHelper.navigateWithOptions(
				currentNavController.value,
				Ids.check_delivery,
				null,
				NavOptions.Builder().setPopUpTo(Ids.check_delivery, true).build()
			)
		} else if (currentDest?.id == Ids.exchange) {
			HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("EXCHANGE_NAV_BACK", null))
		} else if (currentDest?.id == Ids.shopping_tool_fragment) {
			NavigationHelper.navigateWithOptions(
				currentNavController.value,
				Ids.check_delivery,
				null,
				NavOptions.Builder().setPopUpTo(Ids.check_delivery, true).build()
			)
		} else if (currentNavController.value?.navigateUp() != true) {
			super.onBackPressed()
		}
	}

    private var notificationPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * False until the first onResume calls initOmsUser; later resumes refresh the cart count only
     * when the network is available.
     */
    private var initialized: Boolean = false

    private var currentUrl: String? = null

    private var currentPage: String? = null

    /**
     * Held so that onStart and onStop register and unregister the same listener object on the
     * update manager.
     */
    private var updateListener: InstallStateUpdatedListener? = null

    /**
     * Order matters in this method: the content view and binding exist before any view wiring,
     * setupBottomNavigation runs before intent handling that navigates, and the permission
     * launcher is registered here because registration has to happen before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        cleverTap = CleverTapAPI.getDefaultInstance(this)
        cleverTap?.initializeInbox()
        cleverTap?.let {
            FirebaseAnalytics.getInstance(this).setUserProperty("ct_objectId", it.cleverTapID)
        }
        initialized = false
        setLifecycleManaged(true)
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbar)
        presenter.start()
        (presenter as HomePresenter).observeEvents()
        (presenter as HomePresenter).observeLogoutEvents()
        addScanShortcut()
        checkForAppUpdates()
        (presenter as HomePresenter).checkScanGoCart()
        (presenter as HomePresenter).loadSports()

        binding?.topBar?.setOnClickListener(::onTopBarActionClickTraced)
        supportActionBar?.setTitle("")
        App.getInstance().setCardNum((presenter as HomePresenter).cardNumber)
        binding?.toolbar?.setNavigationOnClickListener(::onBackClick)
        binding?.infoText?.text = HtmlCompat.fromHtml(getString(StringIds.shipping_message), 0)
        binding?.infoText?.setOnClickListener(::traceClickFirst)
        binding?.firstIcon?.setOnClickListener(::traceClickSecond)
        // Must run before handleIntentAction and handleIncomingIntent below, which read
        // currentNavController.
        setupBottomNavigation()
        val mytext = getString(StringIds.top_next_discount).uppercase(Locale.getDefault())
        val content = SpannableString(mytext)

        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        binding?.titleText?.text = content
        binding?.titleText?.setOnClickListener(::scrollHomeToTop)
        binding?.subtitleText?.setOnClickListener(::onPincodeClick)
        binding?.sixthIcon?.setOnClickListener(::onSupportButtonClick)
        binding?.secondIcon?.setOnClickListener(::onWishlistButtonClick)
        if (intent?.action != null) {
            handleIntentAction(intent.action)
        }
        handleIncomingIntent(intent)
        binding?.thirdIcon?.setOnClickListener(::onCartButtonClick)
        binding?.filterBar?.setOnClickListener(::onCovidHelpClick)
        binding?.fourthIcon?.setOnClickListener {
            onCovidInfoClickTraced(it)
        }
        binding?.tabText?.setOnClickListener(::onPincodeClickedTraced)
        (presenter as HomePresenter).loadSearchAnimation()
        (presenter as HomePresenter).loadPushPrimer()

        binding?.bottomNavigation?.menu?.findItem(ViewIds.placeholder)?.setOnMenuItemClickListener {
            onInboxMenuItemClick(it)
        }
        // Registered only on API 33+; elsewhere permissionLauncher stays null. A denial clears
        // promises through the repository, and the result overwrites the permission flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    if (!isGranted) {
                        (presenter as HomePresenter).repository.clearPromises()
                    }
                    isFirstLaunch = isGranted
                }
        }
        val permissionStatus =
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        // Before TIRAMISU notifications need no runtime permission, so the flag starts true;
        // otherwise it starts from the current permission status and is later overwritten by the
        // permission result.
        isFirstLaunch =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionStatus == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }

        // The session status is "" when the runtime check is not granted, and "2" or "3" depending
        // on the app-level notifications switch when it is. The session is updated only when
        // getSession returns a user.
        lifecycleScope.launch {
            val isNotificationsEnabled =
                NotificationManagerCompat
                    .from(applicationContext)
                    .areNotificationsEnabled()
            var status = ""
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                status = if (isNotificationsEnabled) {
                    "2"
                } else {
                    "3"
                }
            }
            val user = (presenter as HomePresenter).getSession()
            if (user != null) {
                val sessionManagement = SessionManagement(
                    user.getEmail(),
                    user.getPhone(),
                    user.getProfileId(),
                    user.getCardNum(),
                    user.getReferralSource(),
                    status,
                    "2",
                )
                (presenter as HomePresenter).updateSessionStatus(sessionManagement)
            }
        }
        reportDeviceNotificationPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_home, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Drops the binding, the inbox listener and the CleverTap reference; stopTypingAnimation still
     * works because homeContent is held outside the binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        cleverTap?.setCTNotificationInboxListener(null)
        cleverTap = null
        stopTypingAnimation()
        // Request a garbage collection
        Runtime.getRuntime().gc()
    }

    /**
     * setIntent comes first, so handleIncomingIntent and any later intent reads see the new intent
     * rather than the launch one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        if (intent?.action != null) {
            handleIntentAction(intent.action)
        }
        handleIncomingIntent(this@HomeActivity.intent)
    }

    /**
     * The super result is returned even for the items handled above, so they are not reported as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action_search -> showDialog(null, currentScreenName, false)
            ViewIds.action_nearby -> openNotifications(null)
            ViewIds.action_help -> showError()
            ViewIds.placeholder -> onInboxMenuItemClick(item)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs each time the menu is prepared. It caches the cart action view, icon and badge, plus
     * the help, search and nearby items, then applies any pending link mode and the current
     * destination's state so that they reach the fresh items. Without a cart item nothing is
     * cached.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(ViewIds.action_cart)
        if (item != null) {
            cartMenuItem = item
            val actionView = item.actionView
            cartIcon = actionView?.findViewById(ViewIds.iv_cart)
            showEmptyState()
            cartCountView = actionView?.findViewById(ViewIds.cart_count)
            actionView?.setOnClickListener(::onCartClick)
            cartIcon?.setColorFilter(
                ContextCompat.getColor(this, ColorIds.gray),
                PorterDuff.Mode.SRC_IN
            )
            this.updateTimestamp((presenter as HomePresenter).getCartCount().toLong())
            helpMenuItem = menu?.findItem(ViewIds.action_help)
            searchMenuItem = menu?.findItem(ViewIds.action_search)
            menuItemThird = menu?.findItem(ViewIds.action_nearby)
            processLinkTypeQueue()
            val currentDestination = currentNavController.value?.currentDestination
            if (currentDestination != null) {
                configureForDestination(currentDestination)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The first resume calls initOmsUser. Each resume then checks the update state, re-picks
     * icons, reruns the pincode flow, restarts the typing hint, refreshes the repository and may
     * schedule the store reset.
     */
    override fun onResume() {
        super.onResume()
        if (initialized) {
            if (isNetworkAvailable()) {
                (presenter as HomePresenter).refreshCartCount()
            }
        } else {
            (presenter as HomePresenter).initOmsUser()
            initialized = true
        }
        subscribeCartResult()
        showEmptyState()
        hideKeyboard()

        showSnackbar((presenter as HomePresenter).getUserPincode())
        restartHomeContent()
        (presenter as HomePresenter).getRepository().refresh()
        clearLocalStoreSelection()
    }

    /**
     * Pairs with onStop, so the update listener is only attached while the activity is started;
     * failures of either call are dropped.
     */
    override fun onStart() {
        super.onStart()
        try {
            appUpdateManager?.registerListener(updateListener!!)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            appUpdateManager?.unregisterListener(updateListener!!)
        } catch (e: Exception) {
        }
        stopTypingAnimation()
    }

    /**
     * Same fallback as refresh, but to the default back handling, skipping onBackPressed's overlay
     * check and per-screen rules.
     */
    @Suppress("DEPRECATION")
    override fun handleBackPress() {
        val navController = currentNavController.value
        // Fall back to the default back handling when navigation cannot go up
        if (navController == null || !navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar up arrow goes up in the current graph and returns false when there is no
     * controller.
     */
    override fun onSupportNavigateUp(): Boolean {
        return currentNavController.value?.navigateUp() ?: false
    }

    /**
     * Single-top navigation to the recent screen that pops an earlier recent entry inclusively;
     * forceReload is set false even when nothing is navigated.
     */
    override fun openRecent(data: Bundle?) {
        forceReload = false
        val currentDestination = currentNavController.value?.currentDestination
        if (currentDestination != null) {
            NavigationHelper.navigateWithOptions(
                currentNavController.value,
                ViewIds.action_global_home_recent,
                data,
                NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(ViewIds.homeRecent, true).build()
            )
        }
    }

    /**
     * Only queues "w"; the toolbar changes on the next onPrepareOptionsMenu.
     */
    override fun showDeliveryCharges() {
        isDeepLink = "w"
    }

    /**
     * Overwrites slug and page type with currentUrl and currentPage before handing the bundle to
     * WebNavigator; a null bundle is passed on as null.
     */
    override fun openWishlistShare(args: Bundle?) {
        args?.putString("slug", currentUrl)
        args?.putString("EXTRA_PAGE_TYPE", currentPage)
        val navController = currentNavController.value
        if (navController != null) {
            WebNavigator.create()
                .navigate(this, args, navController)
        }
    }

    /**
     * Opens the inbox styled with two named tabs after the first "ALL" tab and fixed colors. It is
     * skipped when inboxConfigured is true or there is no CleverTap instance.
     */
    override fun configureInbox() {
        if (!inboxConfigured) {
            val tabs: ArrayList<String> = arrayListOf("Offers", "Reminders")

            val styleConfig = CTInboxStyleConfig()
            styleConfig.setTabs(tabs)
            styleConfig.setSelectedTabIndicatorColor("#3643BA")
            styleConfig.setSelectedTabColor("#FFFFFF")
            styleConfig.setNavBarTitleColor("#FFFFFF")
            styleConfig.setNavBarColor("#FFFFFF")
            styleConfig.setInboxBackgroundColor("#FFFFFF")
            styleConfig.setFirstTabTitle("ALL")
            styleConfig.setNavBarTitle("Notifications")
            styleConfig.setUnselectedTabColor("#FFFFFF")
            cleverTap?.showAppInbox(styleConfig)
        }
    }

    override fun openRewards(bundle: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.action_home_to_rewards, bundle)
    }

    override fun openNews(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.action_global_home_news, data)
    }

    override fun openHistory(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.action_open_history, data)
    }

    override fun openStoreLocator(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.store_locator, data)
    }

    fun setDialog(dialog: AlertDialog?) {
        alertDialog = dialog
    }

    /**
     * These HomeView and inbox callbacks are no-ops in this activity.
     */
    override fun onAuthCancelled() = Unit

    override fun showSplash() = Unit

    override fun closeScreen() = Unit

    override fun showOfflineBanner() = Unit

    override fun setTabPosition(index: Int) = Unit

    override fun openWishlist(data: Bundle?) = Unit

    override fun openBrands(data: Bundle?) = Unit

    override fun showContent() = Unit

    override fun inboxDidInitialize() = Unit

    override fun inboxMessagesDidUpdate() = Unit

    override fun openSurvey(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.nested_auth, data)
    }

    /**
     * Reports a header-button event only for real clicks with a non-null view. The purchase flow
     * starts with request code 18, and onActivityResult uses that result to open a product page.
     */
    override fun startCartActivity(view: View?) {
        if (view != null) {
            this.reportEvent(AnalyticsEvent2.factory.headerButton("Cart"))
        }
        startActivityForResult(
            PurchaseFlowActivity.newIntent(this),
            18,
        )
    }

    /**
     * Skipped while finishing or without a bundle; otherwise it reports a video screen view and
     * opens the video URL in a custom tab.
     */
    override fun openDealsPage(videoUrl: Bundle?) {
        if (!isFinishing && videoUrl != null) {
            val extraValue = videoUrl.getString("EXTRA_VIDEO_URL")
            this.reportEvent(AnalyticsEvent2.factory.screenView("Video_Player"))
            AppUtils.openUrlInCustomTab(this, extraValue, true)
        }
    }

    override fun openCollections(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.action_home_to_rewards, data)
    }

    override fun navigateToReturnsResult(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.returnsResultFragment, data)
    }

    override fun navigateToSelectStore(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.select_store_fragment, data)
    }

    override fun navigateToStoreSelect(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.select_store_fragment, data)
    }

    override fun navigateToStoreList(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.selectStoreListFragment, data)
    }

    override fun navigateToStoreChoice(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.storeChoiceFragment, data)
    }

    override fun navigateToReturnTracking(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, R.id.returnTrackingFragment, data)
    }

    override fun navigateToAddUpdateAddress(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, R.id.addUpdateAddressFragment, data)
    }

    override fun navigateToAddressChoice(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, R.id.addressChoiceFragment, data)
    }

    override fun navigateToProductExchange(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, Ids.size_guide, data)
    }

    /**
     * Picks where the pincode comes from. With an active session, the presenter refreshes it.
     * Otherwise, a given pincode opens the pincode screen; with none and no catchment pincode,
     * location resolution runs if enabled, else showLoader. With only a catchment pincode, it is
     * saved with source "Registration" and the method reruns with the saved pincode.
     */
    override fun showSnackbar(defaultPincode: String?) {
        if ((presenter as HomePresenter).isSessionActive) {
            (presenter as HomePresenter).refreshPinCode()
            return
        }
        if (!defaultPincode.isNullOrBlank() || (presenter as HomePresenter).getCatchmentPincode().isBlank()) {
            if (!defaultPincode.isNullOrBlank()) {
                (presenter as HomePresenter).openPincodeScreen(defaultPincode)
                return
            }
            if ((presenter as HomePresenter).isLocationEnabled()) {
                (presenter as HomePresenter).resolvePincode(this)
                return
            }
            showLoader()
            return
        }
        (presenter as HomePresenter).savePincode(
            (presenter as HomePresenter).getCatchmentPincode(),
            "Registration"
        )
        showSnackbar((presenter as HomePresenter).getUserPincode())
    }

    /**
     * Navigates to the inquiry route and pops an earlier one inclusively; nothing happens when
     * there is no current destination.
     */
    override fun resetScroll() {
        val currentDestination = currentNavController.value?.currentDestination
        if (currentDestination != null) {
            NavigationHelper.navigateWithOptions(
                currentNavController.value,
                ViewIds.action_global_home_inquiry,
                null,
                NavOptions.Builder()
                    .setPopUpTo(ViewIds.action_global_home_inquiry, true)
                    .build()
            )
        }
    }

    /**
     * Returns the flag seeded in onCreate and updated by the permission result, not a fresh
     * permission check.
     */
    fun isNotificationPermissionGranted(): Boolean = isFirstLaunch

    override fun onLocationUpdated(location: Location?) {
        (presenter as HomePresenter).onLocationUpdated(location)
    }

    /**
     * Goes up first, then posts FILTER_APPLIED with the bundle.
     */
    override fun openLegal(data: Bundle?) {
        NavigationHelper.navigateUp(currentNavController.value)
        FilterEventBus.getInstance().post(FilterEventBus.Event("FILTER_APPLIED", data))
    }

    override fun updateCartCount(cartCount: Int) {
        updateTimestamp(cartCount.toLong())
    }

    /**
     * Shared target for tracking links, the "orders" link type and a successful login result for
     * code 9; it opens the inquiry route with the tracking source tag.
     */
    fun openWhatsAppTracking() {
        val bundle = Bundle()
        bundle.putString("extra_src", "WHATSAPP_TRACKING_DEEPLINK")
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.action_global_home_inquiry, bundle)
    }
}
