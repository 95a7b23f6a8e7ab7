package com.zalrador.evacustomer.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import analytics.AnalyticsEvents
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation
import com.zalrador.evacustomer.home.returnPolicy.WebComponentActivity
import com.zalrador.evacustomer.splash.SplashActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.ui.binding.MainActivityBinding
import drawer.DrawerBinding
import app.imaging.ImageLoader
import listeners.HomeEventListener
import preferences.SortKeyProvider
import app.checkout.CustomerRepository
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds
import resources.StringIds
import app.analytics.util.AppUtils
import app.analytics.util.NavigationHelper
import app.ui2.HomeView

class HomeActivity : BaseActivity(), HomeView, HasAndroidInjector, HomeEventListener {

    private var binding: MainActivityBinding? = null
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    private var currentSubtitle: String = ""
    private var cartIcon: ImageView? = null
    private var cartMenuItem: MenuItem? = null
    var alertDialog: AlertDialog? = null
        private set
    private var permissionLauncher: DrawerBinding? = null
    private lateinit var currentNavController: LiveData<NavController>
    var homeViewModel: HomeViewModel? = null
        private set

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

    override fun openNotifications(args: Bundle?) {
        // The cart flag refreshes the screen and defers the animation with post. The animation
        // then runs after the card view's pending layout pass. Without the flag, the notifications
        // tab is selected instead.
        if (args != null && args.getBoolean("extra_added_to_cart", false)) {
            refresh()
            binding?.card?.post {
                this.startSplashAnimation(activity = this@HomeActivity)
            }
        } else {
            binding?.bottomNavigation?.selectedItemId = ResourceIds.notificationsMenuItem
        }
    }

    override fun openPromotions(args: Bundle?) {
        FilterEventBus.getInstance().post(FilterEventBus.FilterEvent("SORT_SELECTED", args))
    }

    override fun openDeliveryOptions(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.deliveryOptionsFragment, args)
    }

    override fun openLogin(args: Bundle?) {
        // The first navigation attempt reports failure through its return value. On failure the
        // login destination is reached instead, popping back to the home fragment and keeping home
        // on the stack.
        if (!NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.loginFragment, args)) {
            NavigationHelper.navigateWithOptions(currentNavController.value, ResourceIds.loginDestination, args, NavOptions.Builder().setPopUpTo(ResourceIds.homeFragment, false).build())
        }
    }

    /**
     * Each block below runs only when its key is present, so an empty bundle changes nothing.
     */
    override fun openRegister(args: Bundle) {
        // When "extra_tag" is given, the call is ignored unless the current destination id equals
        // the tag. With no current destination, the call proceeds.
        if (args.containsKey("extra_tag")) {
            val tag = args.getInt("extra_tag")
            val currentDestination = currentNavController.value?.currentDestination
            if (currentDestination != null && currentDestination.id != tag) {
                return
            }
        }
        if (args.containsKey("toolbarVisibility")) {
            // 8 is View.GONE, so the action bar hides only for GONE. VISIBLE, INVISIBLE or any
            // other value shows it.
            if (args.getInt("toolbarVisibility") == 8) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        }
        // A missing or blank title hides the helper text with GONE (8). Otherwise the text is set
        // and shown with VISIBLE (0).
        val subtitle = args.getString("title", "")!!
        if (subtitle.isNotBlank()) {
            binding?.helperText?.setText(subtitle)
            binding?.helperText?.setVisibility(0)
        } else {
            binding?.helperText?.setVisibility(8)
        }
        if (args.containsKey("extra_white_cart_icon")) {
            if (args.getBoolean("extra_white_cart_icon")) {
                cartIcon?.setColorFilter(
                    ContextCompat.getColor(
                        this@HomeActivity,
                        ColorIds.primary
                    ), PorterDuff.Mode.SRC_IN)
            } else {
                // -1 is the ARGB int 0xFFFFFFFF, opaque white, so a false flag tints the icon
                // white. A true flag tints it with the primary color.
                cartIcon?.setColorFilter(
                    -1,
                    PorterDuff.Mode.SRC_IN)
            }
        }
        if (args.containsKey("setBackIcon")) {
            binding?.toolbar?.setNavigationIcon(args.getInt("setBackIcon"))
        }
        // The menu item is only touched when "cart_menu" is present and true, and then it is
        // always set to invisible. A false value leaves the current visibility unchanged.
        if (args.containsKey("cart_menu") && args.getBoolean(
                "cart_menu"
            )) {
            cartMenuItem?.setVisible(!args.getBoolean("cart_menu"))
        }
    }

    override fun openAddresses(args: Bundle?) {
        if (args != null && args.containsKey("EXTRA_MESSAGE")) {
            showToastAboveBottom(args.getString("EXTRA_MESSAGE"), args.getBoolean("EXTRA_STATUS"))
        }
    }

    override fun openPayments(args: Bundle?) {
        // When offline, the web screen is never started. The network error is reported to
        // analytics only for a logged-in member.
        if (!AppUtils.isNetworkConnected(this)) {
            val noInternetTitle = getString(StringIds.noInternet)
            showErrorMessage(noInternetTitle)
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
     * This restarts from the splash screen and closes this activity, which runs the image loader
     * release in finish.
     */
    override fun showProgress() {
        startActivity(Intent(this@HomeActivity, SplashActivity::class.java))
        finish()
    }

    override fun openFavourites(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.favouritesFragment, args)
    }

    override fun openTracking(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.trackingFragment, args)
    }

    override fun navigateBack() {
        // Both casts throw ClassCastException if the presenter or its repository is of another
        // type.
        val cartCount = ((presenter as HomePresenter).repository as CustomerRepository).getCartCount()
        this.configureToolbar(
            DrawableIds.backIcon,
            title = getString(StringIds.navigateBackTitle),
            cartCount = cartCount
        )
    }

    override fun applyAppSettings(args: GenericAppSettingResponse?) {
    }

    override fun openBarcodeScanner(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.barcodeScannerFragment, args)
    }

    override fun requestLocationPermission() {
        // Only for a logged-in member is the visibility state set active and the location bar
        // update posted.
        if ((presenter as HomePresenter).isLoggedIn) {
            App.VisibilityState.setActive(true)
            HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("UPDATE_LOCATION_BAR", null))
        }
    }

    override fun showRetry() {
        NavigationHelper.navigate(currentNavController.value, ResourceIds.retryFragment)
    }

    override fun openSupport(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.reviewsFragment, args)
    }

    override fun openChat(args: Bundle?) {
        // When offline, this returns before any navigation. The analytics report is again limited
        // to logged-in members.
        if (!AppUtils.isNetworkConnected(this)) {
            val noInternetTitle: String = getString(StringIds.noInternet)
            showErrorMessage(noInternetTitle)
            if ((presenter as HomePresenter).isLoggedIn) {
                reportEvent(
                    AnalyticsEvents.networkErrorEvent(
                        (presenter as HomePresenter).memberName,
                        null
                    ))
            }
            return
        }
        // The flag pops back to home and keeps home on the stack. Otherwise chat is pushed onto
        // the current back stack.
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

    override fun showToast(args: String?) {
        // Null or blank input leaves every view untouched.
        if (args != null && args.isNotBlank()) {
            val storeStatus =
                getString(StringIds.storeNameFormat, args)
            // The color span starts at character 17 of the formatted string and runs to its end.
            // The store name is expected to begin after a fixed-length prefix. A formatted string
            // shorter than 17 characters gives an inverted range.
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
            binding?.subtitleText?.setVisibility(8)
            binding?.sixthIcon?.setVisibility(8)
            // The store message is shown once: the flag is cleared before showing, so later calls
            // skip it.
            if (SortKeyProvider.shouldShowStoreMessage()) {
                SortKeyProvider.setShowStoreMessage(false)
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
                // The top bar is made visible only on the store or home destination, and only for
                // a logged-in member. It is never hidden here.
                if (currentDestinationId == ResourceIds.storeFragment) {
                    binding?.topBar?.setVisibility(0)
                } else if (currentDestinationId == ResourceIds.homeFragment) {
                    binding?.topBar?.setVisibility(0)
                }
            }
            // Under the feature flag, the same formatted store text also goes into the status
            // view, with the title and second icon hidden.
            if ((presenter as HomePresenter).featureEnabled) {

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

    override fun openWebView(args: Bundle?) {
        if (args != null) {
            // A bundle with "storeName" takes the store path. Any other non-null bundle passes
            // "pincode" to the snackbar, possibly as null. A null bundle does nothing.
            if (args.containsKey("storeName")) {
                showToast(args.getString("storeName"))
            } else {
                showSnackbar(args.getString("pincode"))
            }
        }
    }

    override fun openVideo(args: Bundle?) {

        // A missing bundle or missing title both become an empty string. The value is kept in
        // currentSubtitle as well as set on the toolbar.
        currentSubtitle = args?.getString("toolBarTitle", "") ?: ""
        this@HomeActivity.configureToolbar(
            DrawableIds.videoIcon,
            title = currentSubtitle
        )

    }

    override fun openGallery(args: Bundle?) {
        FilterEventBus.getInstance().post(
            FilterEventBus.FilterEvent("GENDER_SELECTED", args)
        )
    }

    override fun animateSearchBar(args: SearchBarAnimation?) {
        this@HomeActivity.applySearchAnimation(args)
    }

    override fun expandAppBar() {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.expandedAppBarFragment, null)
    }

    /**
     * Releases the image loader tied to this activity before the normal finish. This covers every
     * finish call, including the one in showProgress.
     */
    override fun finish() {
        ImageLoader.with(this@HomeActivity).release()
        super.finish()
    }

    override fun openFilter(args: Bundle?) {
        NavigationHelper.navigateWithArgs(currentNavController.value, ResourceIds.filterFragment, args)
    }

    override fun openSort(args: Bundle?) {
        // Same fallback as login: if the direct sort navigation fails, the sort destination is
        // opened with home kept as the pop-up target.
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

    override fun isLoggedIn(): Boolean {
        // Returns false when the overlay view is absent. When present, it is detached from its
        // parent and true is returned, so a second call in a row returns false. A view with no
        // ViewGroup parent also yields false and is left in place.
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
}
