package com.zalrador.evacustomer.home

import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.e0_2
import androidx.navigation.d_2
import com.clevertap.android.sdk.h_2
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding.MainActivityBinding
import events.HomeEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.AnimatorIds
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.ResourceIds2
import tracing.ClickTracer
import app.ui2.HomeView
import app.analytics.util.AppUtils

class HomeActivity : BaseActivity(),
    HomeView,
    qw.e_2,
    HomeEventListener {


    private var currentTitle: String? = null
    private lateinit var currentNavController: e0_2
    private var cartIcon: ImageView? = null
    private var cartMenuItem: MenuItem? = null
    private var menuItemSecond: MenuItem? = null
    private var menuItemThird: MenuItem? = null
    private var binding: MainActivityBinding? = null
    private var helpMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var appUpdateManager: os.b_2? = null
    private var listener: rs.b_2? = null
    private var cleverTap: h_2? = null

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
        val navHostFrag = currentNavController.f()
        val destination = (navHostFrag as d_2?)?.D()
        if (visibility)
            this.supportActionBar?.B()
        else
            this.supportActionBar?.l()

        // The default of -1 means no navigation icon, so callers that pass nothing get the icon
        // cleared.
        if (backIcon == -1)
            binding?.toolbar?.setNavigationIcon(null)
        else
            binding?.toolbar?.setNavigationIcon(backIcon)

        // White icons are used on dark or accent toolbars; otherwise every icon is tinted with the
        // toolbar icon color so they all match.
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
        if (bottomBarVisibility) {
            // The fade-in runs only when the bar is fully transparent, so a bar that is already
            // showing is not animated again on every destination change.
            if (binding?.bottomNavigation?.alpha == 0F) {
                binding?.bottomNavigation?.animate()?.alpha(1F)?.duration = 500
                binding?.bottomNavigation?.visibility = View.VISIBLE
            }
        } else {
            // Visibility is set to GONE right after the fade starts, so the bar leaves the layout
            // at once whatever the animation is doing.
            binding?.bottomNavigation?.animate()?.alpha(0F)?.duration = 500
            binding?.bottomNavigation?.visibility = View.GONE
        }
        // The badge icon is only refreshed while the bottom bar is shown; when it is hidden the
        // old icon stays.
        if (bottomBarVisibility) {
            binding?.bottomNavigation?.menu?.findItem(ResourceIds.bottom_nav_badge_item)?.let {
                // The badge item has four icons. The "selected" pair is used when the current
                // destination is the badge destination, and the "dot" pair when G() on cleverTap
                // is above zero. A null cleverTap falls back to the plain icon.
                val drawable = if (destination?.r() == ResourceIds.badge_item_destination) {
                    if (cleverTap != null && cleverTap!!.G() > 0)
                        DrawableIds.ic_badge_item_selected_dot
                    else
                        DrawableIds.ic_badge_item_selected
                } else {
                    if (cleverTap != null && cleverTap?.G()!! > 0)
                        DrawableIds.ic_badge_item_dot
                    else
                        DrawableIds.ic_badge_item
                }
                it.icon = ContextCompat.getDrawable(this, drawable)
            }
        }
        if (destination?.r() == ResourceIds.start_title_destination) {
            binding?.helperText?.gravity = Gravity.START
        } else if (destination?.r() == ResourceIds.accent_tabs_destination ||
            destination?.r() == ResourceIds.accent_first_destination ||
            destination?.r() == ResourceIds.accent_second_destination ||
            destination?.r() == ResourceIds.accent_third_destination ||
            destination?.r() == ResourceIds.accent_fourth_destination
        ) {
            this.binding?.toolbar?.setBackground(
                ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.bg_toolbar_accent,
                    null
                )
            )
            // The tab text is hidden on the four accent destinations but not on the tabs
            // destination. No branch here makes it visible again.
            if (destination?.r() != ResourceIds.accent_tabs_destination)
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

        // A non-blank title goes to captionText when toolbarTitleRightSide is set, otherwise to
        // helperText. A blank title hides the caption, helper and footer texts.
        if (toolbarTitleRightSide && toolbarTitle.isNotBlank()) {
            binding?.captionText?.text = toolbarTitle
            binding?.captionText?.visibility = View.VISIBLE
            binding?.helperText?.visibility = View.GONE
        } else if (!toolbarTitleRightSide && toolbarTitle.isNotBlank()) {
            binding?.helperText?.text = toolbarTitle
            binding?.helperText?.visibility = View.VISIBLE
            binding?.captionText?.visibility = View.GONE
            // The footer needs both a positive count and the presenter flag. Zero or a negative
            // count hides it.
            if(wishlistCount>0  && presenter.isWishlistCountEnabled()) {
                binding?.footerText?.visibility = View.VISIBLE
                // The string is chosen by count: 1 uses the single form, while 3 uses the multiple
                // form formatted with 3.
                val string_id = if (wishlistCount == 1) ResourceIds2.wishlist_count_single else ResourceIds2.wishlist_count_multiple
                binding?.footerText?.text = getString(string_id, wishlistCount)
            }else
                binding?.footerText?.visibility = View.GONE
        } else {
            binding?.helperText?.visibility = View.GONE
            binding?.captionText?.visibility = View.GONE
            binding?.footerText?.visibility = View.GONE
        }
        // The menu flags map as follows: the wishlist flag drives helpMenuItem, the share flag
        // drives menuItemSecond, and the scan flag drives menuItemThird.
        helpMenuItem?.isVisible = isWishListMenuVisible
        cartMenuItem?.isVisible = isCartMenuVisible
        menuItemSecond?.isVisible = isShareMenuVisible
        searchMenuItem?.isVisible = isSearchMenuVisible
        menuItemThird?.isVisible = isScanMenuVisible

        // The app bar is flat and transparent while the cart item is shown. Otherwise it gets
        // elevation and its own background color.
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

    // Resets the in-store session after a delay unless the store selection is to be kept.
    private fun clearLocalStoreSelection() {
        // The steps run on the main thread with two pauses of 2000 ms, about 4 s in all. The cache
        // is written before the nearby-store reload so the reload sees the cleared store. The top
        // bar is hidden before the final reset.
        if(!AppUtils.shouldKeepStoreSelection(this@HomeActivity)){
            CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                // "-1" is written for insideStore and an empty value for catchmentType, replacing
                // whatever was cached.
                presenter.repository.userCacheDao().insert(UserCache("insideStore", "-1"))
                presenter.repository.userCacheDao().insert(UserCache("catchmentType", ""))
                showSnackbar("")
                presenter.loadStoresNearby(null)
                binding?.topBar?.visibility = View.GONE
                delay(2000)
                resetStoreSelection()
            }
        }
    }

    /**
     * The content scrolls with the app bar. The toolbar scrolls away, comes back on any upward
     * scroll, and snaps fully open or closed.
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
     * Removing the behavior and setting the flags to 0 pins the toolbar. Expanding the bar keeps
     * it from staying half-collapsed from an earlier scroll.
     */
    private fun disableScrollBehavior() {
        (this.binding?.fragmentContainer?.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            null
        (this.binding?.toolbar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        binding?.appBar?.setExpanded(true)
    }

    /**
     * A deep link counts as absent when the extra is missing, null or blank.
     */
    private fun isDeepLinkAbsent(intent: Intent) =
        !intent.hasExtra("EXTRA_DEEP_LINK_URI") || intent.getStringExtra("EXTRA_DEEP_LINK_URI").isNullOrBlank()

    private fun setupClickListeners() {
        this.showSnackbarWithAction(
            ResourceIds2.update_snackbar_message,
            ResourceIds2.update_snackbar_action
        ) { view ->
            onFirstClickListener(view)
        }

        // Any exception thrown while passing the listener to the update manager is dropped, so
        // setup continues.
        try {
            appUpdateManager?.c(listener)
        }catch (e : Exception){
            // failures here are ignored
        }
    }

    private fun onCovidInfoClick(view: View) {
        openUrl("https://www.store.example/shop/delivery-covid19-2020")
    }

    private fun onCovidHelpClick(view: View) {
        openUrl("https://www.store.example/shop/delivery-covid19-2020")
    }

    private fun onCartClick(view: View) {
        startCartActivity(view)
    }

    private fun traceClickFirst(view: View) {
        // The finally block makes every onClickEnter get its matching onClickExit, even if the
        // click handler throws.
        ClickTracer.onClickEnter(view)
        try {
            performFirstClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun traceClickSecond(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            performSecondClick(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private companion object {

        fun startSplashAnimation(activity: HomeActivity) {
            // The loading animation is made visible before the card calls, and
            // AnimationEndListener receives this activity.
            activity.binding?.loadingAnimation?.visibility = View.VISIBLE
            activity.binding?.card?.w()
            activity.binding?.card?.i(AnimationEndListener(activity))
        }

        private fun logError(it: Exception) = v00.a_2.a.k(it)
    }
}
