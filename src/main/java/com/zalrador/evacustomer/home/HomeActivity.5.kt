package com.zalrador.evacustomer.home

import android.app.Activity
import android.app.AlertDialog
import android.graphics.PorterDuff
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.setupActionBarWithNavController
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation
import com.zalrador.evacustomer.setupNavigation
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import app.ui.binding.MainActivityBinding
import f.b_2
import listener.HomeEventListener
import app.ui2.HomeView
import qw.e_2
import app.analytics.util.AppUtils
import app.analytics.util.TypingAnimation
import java.util.Locale

class HomeActivity : BaseActivity<HomeView, HomePresenter>(), HomeView,
    e_2, HomeEventListener {

    private var homeContent: TypingAnimation? = null
    private var menuItem: MenuItem? = null
    private lateinit var currentNavController: LiveData<NavController>
    private var notificationDialog: NotificationDialogFragment? = null
    private var binding: MainActivityBinding? = null
    private var permissionLauncher: b_2<String>? = null
    private val viewModel: Lazy<HomePresenter>
    private var pendingAction: String? = null

    companion object {
        /**
         * This flag is shared by every instance through the companion object.
         */
        var isActive = false
    }

    private fun applyStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // Light status bar icons exist only from API 23. Older devices fall back to a translucent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    private fun handleSessionChange(isLoggedIn: Boolean) {
        // On logout, cache is cleared before the cart state is re-synced, so the sync does not run
        // against stale cached data.
        if (!isLoggedIn) {
            (getPresenter()).resetAppCache()
            (getPresenter()).syncCartState()
        }
    }

    private fun handleIntentAction(action: String?) {
        // An invalid session shows an error and closes the activity before any intent action, such
        // as opening the scan tab, is applied.
        if (!getPresenter().isSessionValid()) {
            val message = getString(R.string.session_error)
            onError(message)
            finish()
            return
        }
        // Only the exact action string "ScanAndGo.Scan" switches the bottom navigation to the scan
        // tab.
        if (action != null && action == "ScanAndGo.Scan") {
            binding?.bottomNavigation?.selectedItemId = R.id.scanFragment
        }
    }

    private fun onInstallStateUpdated(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onUpdateDownloaded()
        }
    }

    private fun updateSubtitle(zoneText: String, zoneColor: Int, visibility: Int) {
        binding?.badgeText?.text = zoneText
        // The colour span runs from character 18 to the end of the zone text, so only the part
        // after the first 18 characters gets the highlight colour.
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
        // This replaces the plain text set a few lines above with the span-coloured version, so
        // the final text shown is always the coloured one.
        binding?.badgeText?.text = coloredText
        binding?.sixthIcon?.setColorFilter(
            zoneColor,
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun updateZoneBanner(zoneText: String, zoneColor: Int, visibility: Int) {
        binding?.statusText?.text = zoneText
        binding?.sidePanel?.setBackgroundColor(zoneColor)
        binding?.secondIcon?.visibility = visibility
    }

    private fun setupBottomNavigation() {
        // Clearing the tint list lets the menu icons keep their own colours.
        binding?.bottomNavigation?.itemIconTintList = null
        val menu = binding?.bottomNavigation?.menu
        val item = menu?.findItem(R.id.optionalNavItem)
        item?.isVisible = true

        val controller = binding?.bottomNavigation?.setupNavigation(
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
        // The controller can emit more than once. Each emission re-binds the action bar and adds
        // another destination listener to that controller.
        controller?.observe(this) { navController ->
            setupActionBarWithNavController(navController!!)
            navController.addOnDestinationChangedListener { _, destination, _ ->
                onNavDestinationChanged(destination)
            }
        }
        // This is assigned only when setup returned a controller. The back handler reads this
        // lateinit property, so it throws if the assignment never ran.
        if (controller != null) {
            currentNavController = controller
        }
    }

    private fun onNavDestinationChanged(destination: NavDestination) {
        // The cart count is pushed on every destination change, not only when entering the shop,
        // so the badge stays current across tabs.
        updateTimestamp(getPresenter().getCartCount())
        binding?.tabText?.visibility =
            if (destination.id == R.id.moreFragment) View.VISIBLE else View.GONE
        notifyDestinationChanged(destination)
        when (destination.id) {
            R.id.shopFragment, R.id.searchListFragment -> {
                binding?.frameContainer?.visibility = View.VISIBLE
                binding?.fourthIcon?.visibility = View.VISIBLE
                val text = SpannableStringBuilder()
                val underlineSpan = UnderlineSpan()
                val start = text.length
                text.append(getString(R.string.menu_shop).uppercase(Locale.getDefault()))
                // SPAN_INCLUSIVE_EXCLUSIVE with start at 0 underlines exactly the appended,
                // upper-cased shop label.
                text.setSpan(underlineSpan, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.subtitleText?.text = text

                // The content layout is shown only on first load. On later visits it keeps
                // whatever visibility it already had.
                if (getPresenter().isFirstLoad()) {
                    binding?.contentLayout?.visibility = View.VISIBLE
                }
                binding?.sidePanel?.visibility = View.GONE
                enableAppBarScroll()
                startTypingAnimation()

                if (getPresenter().isTopBarVisible()) {
                    binding?.topBar?.visibility = View.VISIBLE
                } else {
                    binding?.topBar?.visibility = View.GONE
                }
            }

            R.id.categoryFragment, R.id.couponsFragment -> {
                binding?.contentLayout?.visibility = View.GONE
                binding?.frameContainer?.visibility = View.GONE
                binding?.fourthIcon?.visibility = View.GONE
                // Side panel alpha is animated back to 1 first. Whether it ends up visible is
                // decided only when the 100 ms animation ends, based on the feature flag at that
                // moment.
                binding?.sidePanel?.animate()?.alpha(1f)?.setDuration(100)
                    ?.withEndAction {
                        if (getPresenter().getFeatureEnabled()) {
                            binding?.sidePanel?.visibility = View.VISIBLE
                        } else {
                            binding?.sidePanel?.visibility = View.GONE
                        }
                    }
                binding?.topBar?.visibility = View.GONE
                disableAppBarScroll()
            }

            else -> {
                binding?.frameContainer?.visibility = View.GONE
                binding?.fourthIcon?.visibility = View.GONE
                binding?.contentLayout?.visibility = View.GONE
                // The side panel is hidden here only when the feature is enabled. Otherwise its
                // current visibility is left as it was.
                if (getPresenter().getFeatureEnabled()) binding?.sidePanel?.visibility =
                    View.GONE
                disableAppBarScroll()
                binding?.topBar?.visibility = View.GONE
            }
        }
    }

    private fun onBackClick(view: View) {
        val navController = currentNavController.value
        val currentLabelId = navController?.currentDestination?.id

        when (currentLabelId) {
            // Leaving the wishlist posts an event so the wishlist icon elsewhere is refreshed
            // before the back navigation happens.
            R.id.wishlistFragment -> {
                EventBus.getInstance().post(
                    EventBus.HomeEvent("UPDATE_WISHLIST_ICON")
                )
            }
        }

        (onBackPressed())
    }

    private fun applySearchAnimation(searchBarAnimationData: SearchBarAnimation?) {
        // An empty keyword list shows the default keyword without animation and returns. A null
        // animation object or a null list does not match this check and falls through to build a
        // typing animation.
        if (searchBarAnimationData?.searchKeywordList?.isEmpty() == true) {
            binding?.infoText?.text = HtmlCompat.fromHtml(
                resources.getString(R.string.search_by) + " <b>" + searchBarAnimationData?.defaultKeyword + "</b>",
                0
            )
            return
        }
        homeContent = object : TypingAnimation(searchBarAnimationData?.searchKeywordList) {
            override fun onTextUpdated(updatedText: String) {
                binding?.infoText?.text = HtmlCompat.fromHtml(
                    resources.getString(R.string.search_by) + " <b>" + updatedText + "</b>",
                    0
                )
            }
        }
        startTypingAnimation()
    }

    private fun selectScanTab(view: View) {
        binding?.bottomNavigation?.selectedItemId = R.id.scanFragment
    }

    private fun showNotificationDialog() {
        notificationDialog = NotificationDialogFragment()
        (notificationDialog as NotificationDialogFragment)
            .show(supportFragmentManager, NotificationDialogFragment.TAG)
        notificationDialog?.setOnNotNowClickListener {
            // Choosing "not now" also resets the app cache through the presenter before the dialog
            // closes.
            getPresenter().resetAppCache()
            getNotificationDialog()?.dismiss()
        }
        notificationDialog?.setOnAllowClickListener {
            // Three outcomes. If notifications are not allowed, the system permission is
            // requested. On API 33+ where the prompt has not been shown, it is requested too.
            // Otherwise the user is sent to the settings dialog, because the system prompt is not
            // expected to appear again.
            if (!isNotificationAllowed()) {
                getNotificationDialog()?.dismiss()
                permissionLauncher?.a("android.permission.POST_NOTIFICATIONS")
            } else if (Build.VERSION.SDK_INT >= 33 && !getPresenter().hasShownNotificationPrompt()) {
                getNotificationDialog()?.dismiss()
                permissionLauncher?.a("android.permission.POST_NOTIFICATIONS")
            } else {
                showNotificationSettingsDialog(this)
            }
        }
    }

    private fun showNotificationSettingsDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.notification_dialog_message))
        builder.setTitle(getString(R.string.notification_dialog_title))
        // This dialog cannot be dismissed by back or outside touch, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.notification_dialog_positive)) { dialog, which ->
            onNotificationDialogPositiveClick(dialog, which)
        }
        builder.setNegativeButton(getString(R.string.notification_dialog_negative)) { dialog, which ->
            onNotificationDialogNegativeClick(dialog, which)
        }
        builder.create().show()
    }
}
