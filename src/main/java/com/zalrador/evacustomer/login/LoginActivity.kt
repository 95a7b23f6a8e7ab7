/*
 * Hosts the login navigation graph and turns the presenter's callbacks into screen changes or an
 * exit. In onCreate, the intent extras written by buildIntent are copied into defaultArguments.
 * That bundle seeds the graph's start destination and is merged with further arguments on each
 * forward navigation. After login, routing depends on the same extras: a splash launch opens home
 * with the deep link, a WhatsApp tracking link opens home on orders or order tracking, and any
 * other launch closes the chat bot and returns RESULT_OK to the caller.
 */
package com.zalrador.evacustomer.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.RepositoryHolder
import com.zalrador.evacustomer.home.HomeActivity
import com.yellowmessenger.ymchat.YMChat
import analytics2.AnalyticsEvent2
import app.analytics2.SearchManager
import app.analytics.util.NavigationHelper
import app.login.LoginPresenter
import app.login.LoginView
import app.res.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginView, HasAndroidInjector {
    /**
     * Receives the access token in onAccessTokenReceived, so it must be assigned before that
     * callback or the lateinit access throws.
     */
    lateinit var algoliaManager: SearchManager

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var ymChat: YMChat

    private lateinit var navController: NavController
    /**
     * Created in onCreate from the intent extras and added to by every navigateWithArguments call,
     * so later destinations also see earlier arguments.
     */
    private lateinit var defaultArguments: Bundle
    override fun getDefaultArguments() = defaultArguments
    private val viewModel by viewModels<RepositoryHolder> { viewModelFactory }

    /**
     * Only the positive button acts, passing true to the presenter's login call; cancel just
     * dismisses the dialog.
     */
    private fun showExitConfirmation() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.confirm_app_exit))
            .setNegativeButton(R.string.cancel) { _, _ ->
                // Do nothing
            }
            .setPositiveButton(R.string.exit_btn) { _, _ ->
                (presenter as LoginPresenter).login(true)
            }
            .create().show()
    }

    /**
     * Finishes only when the flag is true; false leaves the activity open.
     */
    override fun handleExitRequest(shouldExitApp: Boolean) {
        when (shouldExitApp) {
            true -> finish()
            else -> {}
        }
    }

    /**
     * Forwards the deep link URI and type from the launching intent to home, then finishes so back
     * does not return to login.
     */
    override fun openHomeWithDeepLink() {
        startActivity(
            HomeActivity.IntentBuilder.newIntent(
                this,
                intent.getStringExtra("EXTRA_DEEP_LINK_URI"),
                intent.getStringExtra("EXTRA_DEEP_LINK_URI_TYPE")
            )
        )
        finish()
    }

    override fun navigateWithArguments(arguments: Bundle) {
        reportEvent(AnalyticsEvent2.screenView("Login_User_Details"))
        // putAll overwrites matching keys, so a repeated key takes the newest value while all
        // other keys are kept.
        defaultArguments.putAll(arguments)
        NavigationHelper.navigateWithArgs(navController, R.id.action_LoginFragment, defaultArguments)
    }

    override fun androidInjector(): AndroidInjector<Any>? {
        return dispatchingAndroidInjector
    }


    /**
     * Chooses where to go after login from the launch extras; every branch ends by finishing this
     * activity.
     */
    override fun routeAfterLogin() {
        if (intent.getBooleanExtra("extra_is_from_splash", false)) {
            startActivity(
                HomeActivity.IntentBuilder.newIntent(
                    this,
                    intent.getStringExtra("EXTRA_DEEP_LINK_URI"),
                    intent.getStringExtra("EXTRA_DEEP_LINK_URI_TYPE")
                )
            )
            finish()
        } else if (intent.getStringExtra("DEEPLINK_TYPE").equals(
                "WHATSAPP_TRACKING_DEEPLINK", false
            )
        ) {
            // Both comparisons are case-sensitive, and a missing DEEPLINK_DATA compares as false;
            // either exact path opens home with type orders.
            if (intent.getStringExtra("DEEPLINK_DATA")
                    .equals(
                        "/campaign/track-order",
                        false
                    ) || intent.getStringExtra(
                    "DEEPLINK_DATA"
                ).equals("/orders", false)
            ) {
                startActivity(
                    HomeActivity.IntentBuilder.newIntent(
                        this,
                        intent.getStringExtra("DEEPLINK_DATA"),
                        "orders"
                    )
                )
            } else {
                // matches needs the whole string to fit, so /ordertrack/123456 opens order
                // tracking, while /ordertrack/12345 or a trailing segment opens nothing and the
                // activity just finishes.
                val orderTrackRegex = """/ordertrack/\d{6}""".toRegex()
                val deepLinkData = intent.getStringExtra("DEEPLINK_DATA")
                if (deepLinkData != null && orderTrackRegex.matches(deepLinkData)) {
                    startActivity(
                        HomeActivity.IntentBuilder.newIntent(
                            this,
                            intent.getStringExtra("DEEPLINK_DATA"),
                            "orderTrack"
                        )
                    )
                }
            }
            finish()
        } else {
            // Neither splash nor WhatsApp tracking: close the chat bot and report RESULT_OK to
            // whoever started this activity.
            ymChat.closeBot()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun popBackStack() = NavigationHelper.navigateUp(navController)

    /**
     * Back depends on the current destination. The OTP step always asks for confirmation. The
     * login step asks only when launched from splash and otherwise just finishes. Anything else,
     * including no destination, uses default handling.
     */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            null -> super.onBackPressed()
            R.id.OTPDktFragment -> {
                showExitConfirmation()
            }
            R.id.LoginDktFragment -> {
                when (intent.getBooleanExtra("extra_is_from_splash", false)) {
                    true -> {
                        showExitConfirmation()
                    }
                    false -> {
                        finish()
                    }
                }
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setLifecycleManaged(true)
        super.onCreate(savedInstanceState)
        // Must run before navigateWithArguments or getDefaultArguments is used, since both touch
        // this lateinit bundle.
        defaultArguments = Bundle()
        val extras = intent.extras
        if (extras != null) {
            defaultArguments.putAll(extras)
        }
        setContentView(R.layout.activity_login)
        (presenter as LoginPresenter).setActivity(this)
        (presenter as LoginPresenter).start()
        (presenter as LoginPresenter).observeEvents()
        // hasExtra is true even when buildIntent stored a null screenName, so setStoreId may
        // receive null.
        if (intent.hasExtra("login_screen_name")) {
            (presenter as LoginPresenter).setStoreId(intent.getStringExtra("login_screen_name"))
        }
        // Inflating and setting the graph by hand lets defaultArguments reach the start
        // destination as its arguments.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val graph = navController.navInflater.inflate(R.navigation.nav_login)
        reportEvent(AnalyticsEvent2.screenView("LoginDktFragment"))
        // when the user arrives from the cart page, track the checkout login
        val cartList =
            defaultArguments.getParcelableArrayList<Parcelable>("EXTRA_CART_LIST")
        navController.setGraph(graph, defaultArguments)
        // Only a present, non-empty cart list triggers the checkout event, together with the
        // pincode extra and the values cached under locationSrc and carId_analytics.
        if (defaultArguments.containsKey("EXTRA_CART_LIST") && cartList?.isNotEmpty() == true) {
            logFirebaseEvent(
                AnalyticsEvent2.checkoutLogin(
                    cartList,
                    defaultArguments.getString("extra_pincode"),
                    (presenter as LoginPresenter).repository.cache.getString("locationSrc"),
                    (presenter as LoginPresenter).repository.cache.getString("carId_analytics")
                )
            )
        }
    }

    override fun onSupportNavigateUp() = NavigationHelper.navigateUp(navController)

    companion object {
        fun buildIntent(
            context: Context?,
            isFromSplash: Boolean,
            deepLinkUri: String? = null,
            deepLinkType: String? = null,
            cartList: ArrayList<Parcelable>? = null,
            pinCode: String? = null,
            screenName: String? = null
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("EXTRA_DEEP_LINK_URI", deepLinkUri)
            intent.putExtra("EXTRA_DEEP_LINK_URI_TYPE", deepLinkType)
            intent.putExtra("extra_is_from_splash", isFromSplash)
            intent.putExtra("login_screen_name", screenName)
            // The pincode is stored only alongside a non-null cart list, so without a cart the
            // extra_pincode key is absent.
            cartList?.apply {
                intent.putParcelableArrayListExtra("EXTRA_CART_LIST", cartList)
                intent.putExtra("extra_pincode", pinCode)
            }
            return intent
        }
    }

    /**
     * Passes the received access token on as the search manager's user token.
     */
    override fun onAccessTokenReceived(accessToken: String) {
        algoliaManager.setUserToken(accessToken)
    }
}
