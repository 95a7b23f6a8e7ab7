package com.zalrador.evacustomer.home

import analytics2.AnalyticsEvent2
import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.home2.HomeTracker
import cart.CartRepository
import com.clevertap.android.sdk.h_2
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.login.LoginActivity
import app.ui2.HomeView
import app.ui.binding.MainActivityBinding
import drawer.DrawerBinding
import events.HomeEventListener
import injection.InjectorHost
import app.home.ProductMapper
import res.AnimatorIds
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import res.ViewIds
import tracing.ClickTracer
import update.UpdateManager
import update.UpdateStatus
import app.analytics.util.AppUtils
import app.analytics.util.TypingAnimation

class HomeActivity : BaseActivity(), HomeView, InjectorHost, HomeEventListener {

    private var typingAnimation: TypingAnimation? = null
    private var appUpdateManager: UpdateManager? = null
    private var cartMenuItem: MenuItem? = null
    private var deepLinkType: String? = null
    private var isCategoryLoaded = false
    private lateinit var currentNavController: LiveData<NavController>
    private var cleverTapDefaultInstance: h_2? = null
    private var binding: MainActivityBinding? = null
    private var drawerBinding: DrawerBinding? = null
    private var currentSubtitle: String? = null

    private val currentScreenName: String?
        get() {
            // This maps the current destination to an analytics screen name. Destinations not
            // listed give null, and so does a nav controller that has no value yet.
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

    private fun onRetryButtonClick(view: View) {
        appUpdateManager?.completeUpdate()
    }

    /**
     * The tracer is always ended, even if the handler throws, so that every begin has a matching
     * end.
     */
    private fun onTopBarActionClickTraced(view: View) {
        ClickTracer.begin(view)
        try {
            onTopBarActionClick(view)
        } finally {
            ClickTracer.end()
        }
    }

    private fun onWishlistButtonClick(view: View) {
        showError()
    }

    private fun openLoginForDeepLink(data: String?) {
        startActivityForResult(
            LoginActivity.createIntent(
                applicationContext,
                false,
                analyticsContext = "Home Page"
            )
                .putExtra("DEEPLINK_TYPE", "WHATSAPP_TRACKING_DEEPLINK")
                .putExtra("DEEPLINK_DATA", data), 9
        )
    }

    private fun onPincodeClickedTraced(view: View) {
        ClickTracer.begin(view)
        try {
            onPincodeClicked(view)
        } finally {
            ClickTracer.end()
        }
    }

    private fun subscribeCartResult() {
        // The success callback runs only when update info is available. When the reported install
        // status equals 11, the pending update is completed.
        appUpdateManager?.requestAppUpdateInfo()?.addOnSuccessListener { updateStatus: UpdateStatus ->
            if (updateStatus.installStatus() == 11) {
                triggerCompleteUpdate()
            }
        }
    }

    private fun handleIncomingIntent(intent: Intent?) {
        // Paths other than the two tracking paths fall through here and only an order-track path
        // is acted on. Both branches then continue to the extra-based deep-link handling below, so
        // one intent can trigger a path action and an extra action.
        if (intent?.data?.path != "/campaign/track-order" && intent?.data?.path != "/orders") {
            val path = intent?.data?.path
            // The whole path must match, so "/ordertrack/" needs exactly six digits. For example,
            // "/ordertrack/123456" matches, while "/ordertrack/1234567" or "/ordertrack/12345/x"
            // does not.
            if (path != null && Regex("/ordertrack/\\d{6}").matches(path)) {
                // The presenter is cast to HomePresenter on every use. Any other presenter type
                // throws ClassCastException here instead of being skipped.
                if (!(presenter as HomePresenter).isSessionActive) {
                    // Without a session, the full path is passed as the login deep-link data with
                    // request code 9. The order is opened only after login returns.
                    openLoginForDeepLink(intent?.data?.path)
                } else {
                    // This keeps the text after the last slash, which the regex above guarantees
                    // is the six digits. For "/ordertrack/123456" it yields "123456".
                    val string = intent?.data?.path?.substringAfterLast('/')
                    val bundle = Bundle()
                    bundle.putString("EXTRA_ORDER_PART_ID", string)
                    bundle.putBoolean("extra_is_decathlon", true)
                    // A return id of 0 is set along with the order part id, the same as in the
                    // extra-based order-tracking branches below.
                    bundle.putLong("EXTRA_RETURN_ID", 0L)
                    openOrders(bundle)
                }
            }
        } else {
            if (!(presenter as HomePresenter).isSessionActive) {
                openLoginForDeepLink(intent?.data?.path)
            } else {
                openWhatsappTracking()
            }
        }

        // The extra-based routing runs only when the intent is non-null and carries a deep link.
        // Setting this.intent to null at the end keeps the same intent from being routed twice.
        if (intent != null && !isDeepLinkAbsent(intent)) {
            val stringExtra = intent.getStringExtra("EXTRA_DEEP_LINK_URI_TYPE_NEW")
            if (stringExtra != null && !stringExtra.isBlank()) {
                // A new-style URI containing this host opens in a custom tab and returns early.
                // The switch below is skipped, and this.intent is not cleared on this path.
                if (stringExtra.contains("survey.shop.example")) {
                    AppUtils.openCustomTab(
                        this,
                        stringExtra
                    )
                    return
                }
            }
            val stringExtra2 = intent.getStringExtra("EXTRA_DEEP_LINK_URI_TYPE")
            val bundle = Bundle()
            // Every early return inside this switch also skips clearing this.intent. A type with
            // no match, or with an empty payload, still reaches the clear step only if it does not
            // return.
            when (stringExtra2) {
                "orders" -> openWhatsappTracking()
                "wishlist" -> showError()
                "c" -> {
                    // A missing URI becomes "" before the first number is taken. A null or blank
                    // result ends handling without opening anything.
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
                    val stringExtra3 = intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                    if (!stringExtra3.isNullOrBlank()) {
                        this.showDialog(stringExtra3, this.currentScreenName, false)
                    } else {
                        return
                    }
                }
                "p", "qr" -> {
                    val extractFirstNumber = AppUtils.extractFirstNumber(intent.getStringExtra("EXTRA_DEEP_LINK_URI") ?: "")
                    if (extractFirstNumber != null && !extractFirstNumber.isBlank()) {
                        this.deepLinkType = "p"
                        bundle.putString("extra_model_code", extractFirstNumber)
                        bundle.putBoolean("extra_clear_stack", true)
                        bundle.putString("EXTRA_SHOPPING_TOOL_TYPE", "Direct")
                        bundle.putParcelable(
                            "EXTRA_ST_ANALYTICS",
                            Analytics(shoppingToolType = "Direct", model = extractFirstNumber)
                        )
                        openWishlist(bundle)
                    } else {
                        return
                    }
                }
                "ordertracking" -> {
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
                    val stringExtra4 = intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                    // Unlike the other text payloads, this check is isNullOrEmpty, so a
                    // whitespace-only URI is still passed on.
                    if (!stringExtra4.isNullOrEmpty()) {
                        bundle.putString("extra_youtube_url", stringExtra4)
                        openTerms(bundle)
                    } else {
                        return
                    }
                }
                "cart" -> startCartActivity(null)
                "web" -> {
                    // With no network, a snackbar is shown and, for logged-in users only, an
                    // analytics event with the user name is reported. The method then returns
                    // without clearing this.intent.
                    if (AppUtils.isNetworkConnected(this)) {
                        AppUtils.openCustomTab(
                            this,
                            intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                        )
                    } else {
                        showSnackbar2(getString(StringIds.no_internet_connection))
                        if ((presenter as HomePresenter).isLoggedIn) {
                            reportEvent(AnalyticsEvent2.create((presenter as HomePresenter).getUserName(), null))
                        }
                        return
                    }
                }
                "multiaddtocart" -> {
                    val stringExtra5 = intent.getStringExtra("EXTRA_DEEP_LINK_URI")
                    if (!stringExtra5.isNullOrBlank()) {
                        // The URI is split on commas with no trimming or filtering. "a,,b" gives
                        // three entries, one of them empty.
                        bundle.putStringArrayList("extra_modelCodes", ProductMapper.toArrayList(stringExtra5.split(",")))
                        bundle.putString("EXTRA_DEEP_LINK_URI_TYPE", "home")
                        addModelsToCart(bundle)
                    } else {
                        return
                    }
                }
                "shop" -> {
                    bundle.putString("slug", intent.getStringExtra("EXTRA_DEEP_LINK_URI"))
                    bundle.putString("EXTRA_PAGE_TYPE", stringExtra2)
                    openCart(bundle)
                }
                "page" -> {
                    bundle.putString("slug", intent.getStringExtra("EXTRA_DEEP_LINK_URI"))
                    bundle.putString("EXTRA_PAGE_TYPE", stringExtra2)
                    openCart(bundle)
                }
                "scan" -> binding?.bottomNavigation?.selectedItemId = ViewIds.scanTab
            }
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

    private fun onInboxMenuItemClick(item: MenuItem): Boolean {
        val cleverTap = cleverTapDefaultInstance
        // The inbox is opened only when the count reported by the instance is above zero. In both
        // branches the intent is replaced and the bottom navigation is set up again before the
        // result is returned.
        return if (cleverTap != null && cleverTap.E() > 0) {
            intent = createIntent(this, null, null)
            setupBottomNavigation()
            cleverTapDefaultInstance?.w0(this)
            configureInbox()
            true
        } else {
            intent = createIntent(this, null, null)
            setupBottomNavigation()
            false
        }
    }

    /**
     * This sets the top bar and status bar for each destination. Every branch except the home one
     * falls through to the surface status-bar color at the end, and home returns early so that its
     * primary color is kept.
     */
    private fun configureForDestination(destination: NavDestination) {

        when (destination.id) {
            ViewIds.homeFragment, ViewIds.homeAltFragment -> {
                configureTopBar(showToolbar = true, showCart = false)
                applyStatusBarColor(ContextCompat.getColor(this, ColorIds.colorPrimary))
                return
            }
            ViewIds.categoriesFragment -> {
                // Categories (Shop) fragment specific setup
                configureTopBar(
                    showToolbar = true,
                    title = getString(StringIds.shop_page_title),
                    showCart = false,
                    showLogo = true
                )
                // The state-list animator and the white background are set together. The primary
                // color is only restored when the top-level destination is shown.
                binding?.appBar.let {
                    it?.stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(this, AnimatorIds.stateList)
                }
                binding?.appBar?.setBackgroundColor(Color.WHITE)
            }
            ViewIds.homeListFragment -> {
                // Home list fragment specific setup
                configureTopBar(
                    showBack = false,
                    showToolbar = false
                )
            }
            ViewIds.orderSummaryFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.orderSummary_button_text),
                    showCart = false
                )
            }
            ViewIds.pickupOrderFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.action_pickup_order),
                    showCart = false
                )

            }
            ViewIds.backCallFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.back_call),
                    showCart = false
                )

            }

            ViewIds.myAccountFragment -> {
                // forceReload is kept in the companion, so it is shared by all instances of this
                // activity and survives recreation of the activity while the process lives.
                forceReload = false
                configureTopBar(showToolbar = true)
            }
            // Notification specific setup
            ViewIds.notificationsFragment -> {
                forceReload = false
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    showToolbar = true,
                    title = "Notifications",
                    showCart = false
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
                // The top bar is hidden before configuration. The toolbar is shown unless the user
                // both has scan-and-go and is logged in.
                binding?.topBar?.visibility = View.GONE
                configureTopBar(
                    showBack = false,
                    showToolbar = !(presenter as HomePresenter).hasScanGo || !(presenter as HomePresenter).isLoggedIn
                )
            }

            ViewIds.searchFragment, ViewIds.signInFragment, ViewIds.inAppWebViewFragment -> {
                configureTopBar(showBack = false)
            }
            ViewIds.shareHelpFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    showShare = true,
                    showHelp = (presenter as HomePresenter).isLoggedIn,
                    showMenu = true
                )
            }

            ViewIds.shareHelpTabFragment -> {
                forceReload = false
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    showShare = true,
                    showHelp = (presenter as HomePresenter).isLoggedIn,
                    showMenu = true
                )
            }

            ViewIds.simpleBackFragment, ViewIds.plainBackFragment,
            ViewIds.basicBackFragment,
            ViewIds.defaultBackFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location
                )
            }

            ViewIds.backNoCartFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    showCart = false
                )
            }

            ViewIds.filterShareFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    showFilter = true,
                    showShare = true,
                    showMenu = true
                )
            }

            ViewIds.cartFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.action_cart),
                    badgeCount = ((presenter as HomePresenter).repository as CartRepository).getBadgeCount()
                )
            }

            ViewIds.paymentModeFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.payment_mode_title)
                )
            }

            ViewIds.subtitleFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = currentSubtitle,
                    showCart = false
                )
            }

            ViewIds.searchShareFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_close,
                    showToolbar = true,
                    showSearch = true,
                    showShare = true,
                    showMenu = true
                )
            }

            ViewIds.solvovanFragment -> {
                // Once categories are loaded, only the basic back bar is shown. Before that, the
                // full toolbar with share, help and menu is shown.
                if (isCategoryLoaded) {
                    configureTopBar(
                        iconRes = DrawableIds.ic_location
                    )
                } else {
                    configureTopBar(
                        iconRes = DrawableIds.ic_location,
                        showToolbar = true,
                        showShare = true,
                        showHelp = (presenter as HomePresenter).isLoggedIn,
                        showMenu = true
                    )
                }
            }

            ViewIds.onlineShoppingFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.online_shopping)
                )
            }

            ViewIds.ukOrdersFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.my_uk_orders)
                )
            }

            ViewIds.ukOrderDetailsFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.uk_order_details)
                )
            }

            ViewIds.addAddressFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.add_address),
                    showCart = false
                )
            }

            ViewIds.settingsFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.settings_heading)
                )
            }

            ViewIds.topLevelFragment -> {
                configureTopBar(
                    iconRes = DrawableIds.ic_location,
                    title = getString(StringIds.top_level_title)
                )
                // The cart item is hidden here and is not shown again by any other branch in this
                // method.
                cartMenuItem?.setVisible(false)
                binding?.appBar?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        ColorIds.colorPrimary
                    )
                )
            }
        }
        applyStatusBarColor(ContextCompat.getColor(this, ColorIds.colorSurface))
    }

    companion object {
        private var forceReload = false

        private fun scrollHomeToTop(view: View) {
            HomeTracker.getInstance().post(
                HomeTracker.HomeEvent(
                    "ACTION_HOME_FRAGMENT_SCROLL_TO_TOP",
                    null
                )
            )
        }
    }
}
