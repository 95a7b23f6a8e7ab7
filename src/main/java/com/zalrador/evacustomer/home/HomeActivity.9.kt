package com.zalrador.evacustomer.home

import analytics2.AnalyticsEvent2
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.clevertap.android.sdk.CTInboxStyleConfig
import com.clevertap.android.sdk.CleverTapAPI
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.DrawerBinding
import events.HomeEventListener
import injection.InjectorProvider
import kotlinx.coroutines.launch
import app.res.ColorIds
import res.MenuIds
import res.StringIds
import res.ViewIds
import app.ui2.HomeView
import update.UpdateManager
import updatelistener.UpdateStateListener
import app.analytics.util.AppUtils
import app.analytics.util.NavigationHelper
import app.returnpolicy.WebNavigator
import java.util.Locale

/**
 * Home screen host: wires the drawer, toolbar, bottom navigation and options menu to the
 * presenter, and routes navigation requests through the current NavController.
 */
class HomeActivity :
    BaseActivity<HomeView, HomePresenter>(),
    HomeView,
    InjectorProvider,
    HomeEventListener {
    private var binding: DrawerBinding? = null
    private var notificationPermissionLauncher: ActivityResultLauncher<String>? = null

    private var alertDialog: AlertDialog? = null
    private var isCategoryLoaded = false
    private var initialized: Boolean = false
    private var currentUrl: String? = null
    private var currentPage: String? = null
    private var cartIcon: ImageView? = null
    private var cartCountView: TextView? = null
    private var cartMenuItem: MenuItem? = null
    private var menuItemThird: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var deepLinkType: String? = null
    private var helpMenuItem: MenuItem? = null

    private lateinit var currentNavController: LiveData<NavController>
    private var appUpdateManager: UpdateManager? = null
    private var updateListener: UpdateStateListener? = null

    private var cleverTap: CleverTapAPI? = null
    private var isFirstLaunch: Boolean = false
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, factory)[HomeViewModel::class.java]
    }

    companion object {
        private var forceReload = false
        private var inboxConfigured = false

        fun newIntent(
            context: Context,
            deepLinkUri: String? = null,
            deepLinkUriType: String? = null,
            deepLinkUriTypeNew: String? = null,
        ): Intent {
            // The flag lives in the companion object, so it is shared by every instance and stays
            // set until openRecent clears it; any deep link or link type passed here turns it on.
            forceReload = deepLinkUri != null || deepLinkUriType != null
            return Intent(context, HomeActivity::class.java)
                .putExtra("EXTRA_DEEP_LINK_URI", deepLinkUri)
                .putExtra("EXTRA_DEEP_LINK_URI_TYPE", deepLinkUriType)
                .putExtra("EXTRA_DEEP_LINK_URI_TYPE_NEW", deepLinkUriTypeNew)
        }

        fun shouldForceReload(): Boolean = forceReload
    }

    /**
     * The CleverTap instance is obtained and its user id copied to Firebase before super.onCreate,
     * so analytics already carry the id while the base class sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        cleverTap = CleverTapAPI.A(this)
        cleverTap?.O()
        cleverTap?.let {
            FirebaseAnalytics.getInstance(this).setUserProperty("ct_objectId", it.u())
        }
        // Reset here so the first onResume after creation runs initOmsUser instead of a cart
        // refresh.
        initialized = false
        setLifecycleManaged(true)
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbar)
        presenter.start()
        presenter.observeEvents()
        setupViews()
        checkForAppUpdate()
        presenter.checkScanGoCart()
        presenter.loadSports()

        binding?.topBar?.setOnClickListener(::onTopBarClick)
        supportActionBar?.z("")
        App.getInstance().setCardNum(presenter.getCardNumber())
        binding?.toolbar?.setNavigationOnClickListener(::onToolbarNavigationClick)
        binding?.infoText?.text = HtmlCompat.fromHtml(getString(StringIds.shipping_message), 0)
        binding?.infoText?.setOnClickListener(::traceClickFirst)
        binding?.firstIcon?.setOnClickListener(::traceClickSecond)
        setupBottomNavigation()
        val mytext = getString(StringIds.top_next_discount).uppercase(Locale.getDefault())
        val content = SpannableString(mytext)

        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        binding?.titleText?.text = content
        binding?.titleText?.setOnClickListener(::onTitleTextClick)
        binding?.subtitleText?.setOnClickListener(::onSubtitleTextClick)
        binding?.sixthIcon?.setOnClickListener(::onSixthIconClick)
        binding?.secondIcon?.setOnClickListener(::onSecondIconClick)
        // Intent actions are handled before the extras, in the same order as in onNewIntent.
        if (intent?.action != null) {
            handleIntentAction(intent.action)
        }
        handleIncomingIntent(intent)
        binding?.thirdIcon?.setOnClickListener(::onThirdIconClick)
        binding?.filterBar?.setOnClickListener(::onFilterBarClick)
        binding?.fourthIcon?.setOnClickListener {
            onClickTraced(it)
        }
        binding?.tabText?.setOnClickListener(::onPincodeClickTraced)
        presenter.onViewsReady()

        binding?.bottomNavigation?.menu?.findItem(ViewIds.placeholder)?.setOnMenuItemClickListener {
            onMenuItemSelectedTraced(it)
        }
        // The permission launcher must be registered during onCreate, before the activity is
        // started; registering later throws. On older versions it stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    if (!isGranted) {
                        presenter.showSnackbar()
                    }
                    isFirstLaunch = isGranted
                }
        }
        // On versions before TIRAMISU the permission does not exist, so this check returns denied
        // and the status sent below stays empty.
        val permissionStatus =
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        // Before TIRAMISU notifications need no runtime permission, so the flag starts true;
        // otherwise it starts from the presenter and is later overwritten by the permission
        // result.
        isFirstLaunch =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                presenter.isLocationEnabled()
            } else {
                true
            }

        lifecycleScope.launch {
            val isNotificationsEnabled =
                NotificationManagerCompat
                    .from(applicationContext)
                    .areNotificationsEnabled()
            // Empty when the permission is not granted, "2" when granted and notifications are
            // enabled, "3" when granted but disabled in system settings.
            var status = ""
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                status = if (isNotificationsEnabled) {
                    "2"
                } else {
                    "3"
                }
            }
            val user = presenter.getSession()
            // Without a session there is nothing to update, so no status is sent.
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
                presenter.updateSessionStatus(sessionManagement)
            }
        }
        sendDeviceInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_home, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The binding is cleared after super.onDestroy so no view outlives the activity, and the
     * CleverTap listener is detached before dropping the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        cleverTap?.w0(null)
        cleverTap = null
        refreshHomeContent()
        // Request a garbage collection
        Runtime.getRuntime().gc()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so later reads of intent see the new extras; the
        // handler then reads it back from the activity.
        setIntent(intent)

        if (intent?.action != null) {
            handleIntentAction(intent.action)
        }
        handleIncomingIntent(this@HomeActivity.intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action_search -> showDialog(null, getCurrentScreenName(), false)
            ViewIds.action_nearby -> openNotifications(null)
            ViewIds.action_help -> showError()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Everything below depends on the cart action view; if the menu has no cart item, none of
        // the other menu references are refreshed.
        val item = menu?.findItem(ViewIds.action_cart)
        if (item != null) {
            cartMenuItem = item
            val actionView = item.actionView
            cartIcon = actionView?.findViewById(ViewIds.iv_cart)
            setTabPosition()
            cartCountView = actionView?.findViewById(ViewIds.cart_count)
            actionView?.setOnClickListener(::onCartActionClick)
            cartIcon?.setColorFilter(
                ContextCompat.getColor(this, ColorIds.gray),
                PorterDuff.Mode.SRC_IN
            )
            // The cart badge is refreshed from the presenter's cached count each time the menu is
            // prepared.
            this.updateTimestamp(presenter.getCartCount().toLong())
            helpMenuItem = menu?.findItem(ViewIds.action_help)
            searchMenuItem = menu?.findItem(ViewIds.action_search)
            menuItemThird = menu?.findItem(ViewIds.action_nearby)
            handlePendingAction()
            // The menu is adjusted for the destination already shown, since the menu can be
            // rebuilt after navigation has happened.
            val currentDestination = currentNavController.value?.currentDestination
            if (currentDestination != null) {
                configureForDestination(currentDestination)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation initialises the user; later resumes only refresh the
        // cart count, and only with a network connection.
        if (initialized) {
            if (isNetworkAvailable()) {
                presenter.refreshCartCount()
            }
        } else {
            presenter.initOmsUser()
            initialized = true
        }
        subscribeCartResult()
        setTabPosition()
        hideKeyboard()

        showSnackbar(presenter.getDefaultPincode())
        refreshOnResume()
        presenter.getRepository().refresh()
        clearLocalStoreSelection()
    }

    override fun onStart() {
        super.onStart()
        // Registration failures are swallowed so a missing or broken update service never blocks
        // the screen from starting.
        try {
            appUpdateManager?.registerListener(updateListener)
        } catch (e: Exception) {
        }
    }

    /**
     * Unregistered in onStop to mirror the registration in onStart.
     */
    override fun onStop() {
        super.onStop()
        try {
            appUpdateManager?.unregisterListener(updateListener)
        } catch (e: Exception) {
        }
        refreshHomeContent()
    }

    @Suppress("DEPRECATION")
    override fun handleBackPress() {
        val navController = currentNavController.value
        // Fall back to the default back handling when navigation cannot go up
        if (navController == null || !navController.W()) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return currentNavController.value?.W() ?: false
    }

    override fun openRecent(data: Bundle?) {
        // Opening recent consumes the pending reload set by newIntent.
        forceReload = false
        val currentDestination = currentNavController.value?.currentDestination
        // Navigation is skipped when the controller has no destination yet, since the action would
        // have nothing to start from.
        if (currentDestination != null) {
            NavigationHelper.navigateWithOptions(
                currentNavController.value,
                ViewIds.action_global_home_recent,
                data,
                NavOptions.Builder().j(true).setPopUpTo(ViewIds.homeRecent, true).build()
            )
        }
    }

    override fun showDeliveryCharges() {
        deepLinkType = "w"
    }
    override fun openWishlistShare(args: Bundle?) {
        args?.putString("slug", currentUrl)
        args?.putString("EXTRA_PAGE_TYPE", currentPage)
        val navController = currentNavController.value
        if (navController != null) {
            WebNavigator.factory
                .getInstance()
                .open(this, args, navController)
        }
    }

    override fun configureInbox() {
        // inboxConfigured is shared across instances and never set in this file, so the style is
        // applied on every call.
        if (!inboxConfigured) {
            val tabs: ArrayList<String> = arrayListOf("Offers", "Reminders")

            val styleConfig = CTInboxStyleConfig()
            styleConfig.v(tabs)
            styleConfig.u("#3643BA")
            styleConfig.t("#FFFFFF")
            styleConfig.s("#FFFFFF")
            styleConfig.q("#FFFFFF")
            styleConfig.p("#FFFFFF")
            styleConfig.o("ALL")
            styleConfig.r("Notifications")
            styleConfig.w("#FFFFFF")
            cleverTap?.G0(styleConfig)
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

    override fun onAuthCancelled() = Unit

    override fun showSplash() = Unit

    override fun openSurvey(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.nested_auth, data)
    }

    override fun startCartActivity(view: View?) {
        if (view != null) {
            this.reportEvent(AnalyticsEvent2.factory.headerButton("Cart"))
        }
        // The result is delivered to onActivityResult under request code 18.
        startActivityForResult(
            PurchaseFlowActivity.newIntent(this),
            18,
        )
    }

    override fun openDealsPage(videoUrl: Bundle?) {
        // Skipped while finishing so no tab is opened from an activity that is going away.
        if (!isFinishing && videoUrl != null) {
            val extraValue = videoUrl.getString("EXTRA_VIDEO_URL")
            this.reportEvent(AnalyticsEvent2.factory.screenView("Video_Player"))
            AppUtils.openUrlInTab(this, extraValue, true)
        }
    }

    override fun openCollections(data: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.action_home_to_rewards, data)
    }

    /**
     * Resolution order: an active session refreshes the pincode; otherwise a non-blank default
     * pincode is applied; otherwise, with no catchment pincode, location detection runs if
     * possible, else the loader is shown.
     */
    override fun showSnackbar(defaultPincode: String?) {
        if (presenter.isSessionActive()) {
            presenter.refreshPinCode()
            return
        }
        if (!defaultPincode.isNullOrBlank() || presenter.getCatchmentPincode().isBlank()) {
            if (!defaultPincode.isNullOrBlank()) {
                presenter.updatePincode(defaultPincode)
                return
            }
            if (presenter.canDetectLocation()) {
                presenter.detectLocation()
                return
            }
            showLoader()
            return
        }
        // Only reached with a blank default and a non-blank catchment pincode; that pincode is
        // saved and the method runs again with the new default. If the saved value does not become
        // the default, this recurses again.
        presenter.savePincode(
            presenter.getCatchmentPincode(),
            "Registration"
        )
        showSnackbar(presenter.getDefaultPincode())
    }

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
     * Holds the last permission result on TIRAMISU and later, or true on older versions.
     */
    fun isNotificationPermissionGranted(): Boolean = isFirstLaunch

    override fun onLocationUpdated(location: Location?) {
        presenter.onLocationUpdated(location)
    }

    override fun openLegal(data: Bundle?) {
        // Navigates up first so the filter event reaches the screen underneath.
        NavigationHelper.navigateUp(currentNavController.value)
        HomeEventBus.getInstance().post(HomeEventBus.Event("FILTER_APPLIED", data))
    }

    override fun updateCartCount(cartCount: Int) {
        updateTimestamp(cartCount.toLong())
    }

    fun openWhatsAppTracking() {
        val bundle = Bundle()
        bundle.putString("extra_src", "WHATSAPP_TRACKING_DEEPLINK")
        NavigationHelper.navigateWithArgs(currentNavController.value, ViewIds.action_global_home_inquiry, bundle)
    }
}
