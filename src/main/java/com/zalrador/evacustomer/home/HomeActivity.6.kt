package com.zalrador.evacustomer.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity
import com.zalrador.evacustomer.verifyContact.VerifyContactActivity

import analytics.AnalyticsEvent
import app.ui2.HomeView
import app.ui.binding.MainActivityBinding
import drawer.DrawerBinding
import events.HomeEventListener
import injection.InjectorHost
import address.pincode.EventBus
import location.LocationBottomSheet
import app.multiadd.ComboDialog
import app.returnpolicy.WebNavigator
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds
import res.StringIds
import app.analytics.util.AppUtils
import app.analytics.util.NavigationHelper
import app.analytics.util.PermissionUtils
import app.analytics.util.TypingAnimation

class HomeActivity : BaseActivity(), HomeView, InjectorHost, HomeEventListener {
    private lateinit var currentNavController: LiveData<NavController>
    private var cartIcon: ImageView? = null
    private var searchMenuItem: MenuItem? = null
    private var cartCountView: TextView? = null
    private var currentTitle: String? = null
    private var defaultSource: String? = null
    private var homeContent: TypingAnimation? = null
    private var isCategoryLoaded = false
    private var binding: MainActivityBinding? = null
    private var homeViewModel: NotificationPromptDialog? = null
    private var permissionLauncher: DrawerBinding? = null

    private fun onSearchClick(view: View) {
        openSearch(null, getSearchSource(), false)
    }

    private fun onNotificationSettingsClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent()
        // From API 26 the settings screen reads the package from the platform extra; older
        // releases read the package name and uid from separate extras.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        startActivity(intent)
        // Both the dialog passed to the callback and the prompt dialog held by the activity are
        // dismissed, so neither is left open after going to settings.
        dialog?.dismiss()
        homeViewModel?.dismiss()
    }

    private fun onVoiceSearchClick(view: View) {
        openSearch(null, getSearchSource(), true)
    }

    private fun onNotificationDialogCancel(dialog: DialogInterface, which: Int) {
        (presenter as HomePresenter).onNotificationPromptDeclined()
        dialog.cancel()
        homeViewModel?.dismiss()
    }

    private fun openUrl(url: String) {
        AppUtils.openInBrowser(this, url)
    }

    private fun addScanShortcut() {
        // Shortcuts are only set up on Nougat and above; older releases return at once.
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
            // Assigning dynamicShortcuts replaces every existing dynamic shortcut with this single
            // scan entry.
            shortcutManager.dynamicShortcuts = shortcuts
        } catch (e: Exception) {
            // Shortcut setup failures are ignored
        }
    }

    private fun onPincodeClick(view: View) {
        // Only the offers and product list screens send pincode-change analytics, each tagged with
        // its own source; the location sheet opens from any screen.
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
        LocationBottomSheet.newInstance((presenter as HomePresenter).getLocationDetails(), "HomeActivity")
            .show(supportFragmentManager, "LocationBottomSheet")
    }

    private fun restartHomeContent() {
        // A running animation is stopped first so the call restarts it from the beginning instead
        // of continuing.
        if (homeContent?.isRunning() == true) {
            stopTypingAnimation()
        }
        homeContent?.start()
    }

     override fun showEmptyState() {
        cartIcon?.setImageResource(
            if ((presenter as HomePresenter).isLoggedIn()) DrawableIds.icCartLoggedIn else DrawableIds.icCartGuest
        )
        binding?.thirdIcon?.setImageResource(
            if ((presenter as HomePresenter).isLoggedIn()) DrawableIds.icCartLoggedIn else DrawableIds.icCartGuest
        )
    }



    override fun clearSearch() {
            binding?.bottomNavigation?.selectedItemId = ResourceIds.navCategories
    }

    override fun restoreSavedState(args: Bundle?) {
        val currentDestination = currentNavController.value?.currentDestination
        // On the scan screen the bundle flag controls bottom bar visibility, and scan-and-go is
        // marked as active when the bar is not hidden.
        if (currentDestination?.id==ResourceIds.scanGoFragment){
            args?.let {
                updateNavBarState(
                    showToolbar = false,
                    isVisible = it.getBoolean("EXTRA_BOTOOM_HIDE_UNHIDE"),
                    showSearch = false
                )
            }
            args?.let {
                (presenter as HomePresenter).setHasScanGo(it.getBoolean("EXTRA_BOTOOM_HIDE_UNHIDE").not())
            }
        }
        // Every destination except scan and login gets the toolbar and bottom bar back; the
        // landing screen keeps its own status bar colour while the rest get the default one.
        if (currentDestination != null && currentDestination.id != ResourceIds.scanGoFragment && currentDestination.id != ResourceIds.loginFragment) {
            updateNavBarState(showToolbar = true, isVisible = true, showSearch = false)
            if (currentDestination.id==ResourceIds.landingFragment) {
                updateNavBarState(isVisible = true)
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
    override fun showLoader() {
        // Without fine location permission a fixed default pincode is saved and shown; with
        // permission the presenter resolves it from the device.
        if (!PermissionUtils.isPermissionGranted(this,Manifest.permission.ACCESS_FINE_LOCATION)){
            (presenter as HomePresenter).savePincode("560001","Default")
            showSnackbar((presenter as HomePresenter).getUserPincode())
        }else{
            (presenter as HomePresenter).resolvePincode(this)
        }
    }
    override fun showError() {
        // Reading an uninitialised lateinit property throws, so the wishlist navigation is skipped
        // until the controller exists.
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
        showNotificationPrompt()
    }
    override fun importShortcuts(list: ArrayList<*>?) {
        if (list == null || AppUtils.isBelowNougat()) return
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        val shortcuts = ArrayList<ShortcutInfo>()
        // Each label becomes a shortcut with id and rank starting at 1, e.g. the third entry gets
        // "shortcut_3" and rank 3. Every element must be a String, otherwise the cast throws.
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
        // Replaces all dynamic shortcuts, including the scan shortcut, with this list; an empty
        // list removes them all.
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
            NavigationHelper.navigateWithArgs(
                it, ResourceIds.searchResultsFragment, data
            )
        }    }

    override fun openLoginScreen(data: Bundle?) {
        val isInternet = AppUtils.isNetworkConnected(this)
        if (!isInternet) {
            val string = getString(StringIds.noInternet)
            showErrorMessage(string)
            if ((presenter as HomePresenter).isLoggedIn()) {
                reportEvent(
                    AnalyticsEvent.factory.noInternetStore(
                        (presenter as HomePresenter).getMemberName(), null
                    )
                )
            }
            return
        }
        // Returns quietly when the nav controller has not been set up yet, since reading it before
        // assignment would throw.
        if (!::currentNavController.isInitialized) return

        // The direct navigation is tried first; only when the helper reports failure does the code
        // fall back to navigating to the whole login graph.
        val navigated = NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.loginFragment, data
        )

        if (!navigated) {
           // The clear-stack flag defaults to true when absent, so only an explicit false keeps
           // the login fragment on the back stack (inclusive false); a missing bundle or missing
           // key pops it inclusively.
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
    override fun openOffers(data: Bundle?) {
        // Nothing is launched when no bundle is supplied.
        data?.let {
            val phone = data.getString("extra_phone_number")
            val email = data.getString("extra_email")

            // The request code tells the result handler what was verified: 16 when a non-blank
            // phone number is present, otherwise 19 for the email path.
            val requestCode = if (!phone.isNullOrBlank())16
            else19

            reportEvent(AnalyticsEvent.factory.accountScreen("Account_Screen_Verify_OTP"))
            startActivityForResult(VerifyContactActivity.createIntent(this, phone, email), requestCode)
        }    }
    override fun openOrders(data: Bundle?) {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.ordersFragment, data
        )    }


    override fun openProfile(data: Bundle?) {
        currentNavController.value?.let {
            NavigationHelper.navigateWithArgs(
                it, ResourceIds.profileFragment, data
            )
        }    }

    override fun openCart(data: Bundle?) {
        val isInternet = AppUtils.isNetworkConnected(this)
        if (!isInternet) {
            val string = getString(StringIds.noInternet)
            showErrorMessage(string)
            if ((presenter as HomePresenter).isLoggedIn()) {
                reportEvent(
                    AnalyticsEvent.factory.noInternetStore(
                        (presenter as HomePresenter).getMemberName(), null
                    )
                )
            }
            return
        }
        // Remembers whether this navigation asked for the bottom bar to be hidden; a missing
        // bundle counts as not hidden.
        isCategoryLoaded = data?.containsKey("EXTRA_NO_BOTTOM_NAV_BAR") == true
        currentNavController.value?.let {
            val builder = WebNavigator.factory.create()
            builder.navigate(this, data, it)
        }    }

    override fun openCheckout(data: Bundle?) {
        NavigationHelper.navigateWithArgs(
            currentNavController.value, ResourceIds.checkoutFragment, data
        )    }
    override fun openStores(data: Bundle?) {
        data?.let {
            startActivity(ViewAllStoreStockActivity.createIntent(this, it))
        }
    }

    override fun onBottomNavItemSelected(args: Bundle?) {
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

    override fun refreshHome() {
        NavigationHelper.navigateWithOptions(
            currentNavController.value, ResourceIds.homeFragment, null,
            NavOptions.Builder().setPopUpTo(ResourceIds.homeNavGraph, true).build()
        )

        // The selected item is set and then the first menu item is checked explicitly, so the home
        // tab is shown as active after the back stack is reset.
        binding?.bottomNavigation?.selectedItemId = ResourceIds.navHome
        binding?.bottomNavigation?.menu?.getItem(0)?.isChecked = true    }
    override fun showCategories(addressList: List<PincodeDetails>?) {
        val bundle = Bundle()
        // When the list is null an empty bundle is still posted, so listeners always get the
        // event.
        addressList?.let {
            bundle.putParcelableArrayList("extra_address_list", ArrayList(it))
        }
        EventBus.getInstance().post(
            EventBus.Event(
                action = "EVENT_GET_ADDRESS_LIST",
                data = bundle
            )
        )
    }
    override fun updateTimestamp(totalCart: Long) {
        val destination = currentNavController.value?.currentDestination
        // On the cart, payment, address, checkout and order confirmation screens both the badge
        // and the cart icon are hidden and the count is ignored; the icon is made visible again on
        // any other destination.
        if (destination?.id == ResourceIds.cartFragment || destination?.id == ResourceIds.paymentFragment || destination?.id == ResourceIds.addressFragment || destination?.id == ResourceIds.checkoutFragment || destination?.id == ResourceIds.orderConfirmationFragment) {
            cartCountView?.visibility = View.GONE
            cartIcon?.visibility = View.GONE
            return
        } else {
            cartIcon?.visibility = View.VISIBLE
        }
        cartCountView?.apply {
            // A count of zero or less hides the badge instead of showing "0"; for example 3 shows
            // "3" and 0 hides it. The same rule applies to the navigation text below.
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

    override fun hideKeyboard() {
        // The wishlist icon is only reloaded while a session is active; the cart icon is refreshed
        // either way.
        if ((presenter as HomePresenter).isSessionActive()) (presenter as HomePresenter).loadWishlistIcon()
        showEmptyState()
    }

    companion object {
        /**
         * Held in the companion object, so the flag is shared by every HomeActivity instance and
         * outlives a single activity; selecting the categories tab sets it to true.
         */
        private var forceReload = false
    }


}
