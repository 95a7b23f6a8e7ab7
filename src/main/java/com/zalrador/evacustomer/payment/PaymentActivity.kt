/*
 * Hosts a web checkout page in a WebView and turns its navigation and bridge calls into an
 * Activity result for the caller. onCreate configures the WebView, loads the user state and saves
 * login tokens through the presenter, while showPaymentResult writes cookies from the intent
 * extras and the repository cache and then loads the payment URL. onPageStarted watches for the
 * completion path on the payment host: with no error query parameter it finishes through evacuate,
 * otherwise handleError maps the code to a dialog, an analytics event or an exit. The page reaches
 * openUpiApp through the JavaScript bridge, which launches the chosen app with request code 22,
 * and onActivityResult then signals the page back. evacuate reads the orderId and paymentMethod
 * cookies to choose the result code.
 */
package com.zalrador.evacustomer.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import login.SessionManager as LoginManager
import app.payment.upi.PaymentCallbacks
import app.payment.upi.UpiJsBridge
import com.zalrador.evacustomer.AnalyticsTracker
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.RepositoryHolder
import com.zalrador.evacustomer.purchaseflow.cart.CartEventBus as CartEvents
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalrador.evacustomer.BuildConfig
import core.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.ui.binding.LottieWebViewBinding
import timber.log.Timber
import app.checkout.CustomerRepository
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.net.URI
import javax.inject.Inject
import com.torrodex.login.data.model.UserState
import org.koin.android.ext.android.get

class PaymentActivity : BaseActivity(), HasAndroidInjector, PaymentView, PaymentCallbacks {
    companion object {
        /**
         * The extra keys here must match the ones read by setCookies, onCreate and evacuate. A
         * null totalAmount or gaId is still put as an extra, and the cookie template later prints
         * it as the text null.
         */
        fun createIntent(
            context: Context,
            totalAmount: String?,
            gaId: String?,
            sellerId: String?,
            isDecathlon: Boolean
        ): Intent {
            return Intent(context, PaymentActivity::class.java)
                .putExtra("totalAmount", totalAmount)
                .putExtra("EXTRA_GA_ID", gaId)
                .putExtra("extra_seller_id", sellerId)
                .putExtra("extra_is_decathlon", isDecathlon)
        }
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: LottieWebViewBinding
    private val viewModel: RepositoryHolder by viewModels { viewModelFactory }
    /**
     * Created with this activity as its callback target and exposed to page scripts under the name
     * CustomCheckoutBridge in onCreate.
     */
    private val bridge = UpiJsBridge(this)
    /**
     * The cast throws ClassCastException if the base presenter is not a PaymentPresenter.
     */
    private val paymentPresenter: PaymentPresenter
        get() = presenter as PaymentPresenter

    /**
     * Builds a script that fires a DOM CustomEvent whose detail holds the status and an empty
     * message. For example, ("IntentAppStatus", false) dispatches IntentAppStatus with status
     * false.
     */
    private fun buildDispatchEventScript(eventName: String, status: Boolean = true) =
        "document.dispatchEvent(new CustomEvent(\"$eventName\", { \"detail\": { status: $status, message: \"\" }}))"

    /**
     * Read from the intent in onCreate with a default of false, and passed back to the caller in
     * every result built by evacuate.
     */
    private var isDecathlon = false

    /**
     * Resolved through Koin when the activity object is constructed, before onCreate runs.
     */
    private val loginManager: LoginManager = get<LoginManager>(null, null)

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * With retry=true the dialog shows the payment_error text and a Retry button that reloads
     * through showPaymentResult. With retry=false it shows the other string and offers only Close,
     * which calls evacuate.
     */
    private fun showError(retry: Boolean) {
        // swallow the error if it's thrown on activity finishing.
        if (isFinishing) {
            return
        }

        // post error
        showDialog(
            getString(if (retry) R.string.payment_error else R.string.getCode),
            retry,
            getString(R.string.close)
        )
    }

    /**
     * Null or blank codes are ignored. Payment logs are parsed before the dispatch. Every code
     * outside the first three branches, including the C0xx and HTTP codes in ErrorType, reaches
     * the else branch. For example, "reload" shows a dialog with Retry, and "C007" shows one
     * without it.
     */
    private fun handleError(error: String?) {
        if (error.isNullOrBlank()) {
            return
        }

        parsePaymentLogs()

        when (error) {
            ErrorType.LOGOUT.code -> {
                // Only an analytics event is posted here; the activity stays open and no dialog
                // appears.
                AnalyticsTracker.getInstance().post(AnalyticsTracker.TrackedEvent("LOGOUT_USER", null))
            }

            ErrorType.PAYMENT_SERVICE_INIT.code, ErrorType.PAYMENT_SERVICE_ERROR.code, ErrorType.RELOAD.code -> {
                showError(retry = true)
            }

            ErrorType.EXIT.code -> {
                evacuate(null)
            }

            else -> {
                showError(retry = false)
            }
        }
    }

    /**
     * Must run before loadUrl so the first request to the page carries these values. Each
     * repository-backed cookie casts the presenter's repository to CustomerRepository, which
     * throws if it is another type.
     */
    private fun setCookies(url: String) {
        this.isDecathlon = this.intent.getBooleanExtra("extra_is_decathlon", false)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        cookieManager.setCookie(url, "cartTotal=${this.intent.getStringExtra("totalAmount")}")
        cookieManager.setCookie(
            url, "sellerId=" + (this.intent.getStringExtra(
                "extra_seller_id"
            ) ?: "Northwind")
        )
        cookieManager.setCookie(
            url,
            "isDecathlon=${
                this.intent.getBooleanExtra(
                    "extra_is_decathlon",
                    true
                )
            }"
        )
        cookieManager.setCookie(
            url,
            "card_number=${(presenter.repository as CustomerRepository).cache.getString("pref_card_number")}"
        )
        cookieManager.setCookie(url, "_gid=${this.intent.getStringExtra("EXTRA_GA_ID")}")
        // The "Bearer " prefix is stripped, so the cookie holds only the raw token value.
        cookieManager.setCookie(
            url,
            "access_token=${
                (presenter.repository as CustomerRepository).cache.getString("loginAuthToken")
                    .replace("Bearer ", "")
            }"
        )
        cookieManager.setCookie(
            url,
            "dkt_cartId=${(presenter.repository as CustomerRepository).cache.getString("carId")}"
        )
        cookieManager.setCookie(
            url,
            "de_em=${(presenter.repository as CustomerRepository).cache.getString("UserEmail")}"
        )
        cookieManager.setCookie(
            url,
            "de_nm=${(presenter.repository as CustomerRepository).cache.getString("UserMobile")}"
        )
        cookieManager.setCookie(url, "version=3.30.3")
        cookieManager.setCookie(
            url,
            "pincode=${(presenter.repository as CustomerRepository).cache.getString("userPincode")}"
        )
        cookieManager.setCookie(url, "decathlonApp=ANDROID")
        // The walletId cookie is filled with the repository's currency value.
        cookieManager.setCookie(url, "walletId=${(presenter.repository as CustomerRepository).getCurrency()}")
    }

    /**
     * Reads the dkt_PaymentLogs cookie of the current page, takes the path part of it as a URI and
     * parses that as a JSON object into PaymentLogs. Any failure, such as a missing cookie, a
     * malformed URI or JSON that is not an object, is caught and logged through Timber.
     */
    private fun parsePaymentLogs() {
        try {
            val url = binding.webView.url
            val cookieManager = CookieManager.getInstance()
            val paymentLogs = ViewUtils.parseCookies(cookieManager, url)["dkt_PaymentLogs"]
            Gson().fromJson(
                JsonParser().parse(URI(paymentLogs).path) as JsonObject,
                PaymentLogs::class.java
            )
        } catch (er: Exception) {
            Timber.e(er.message)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. The positive Retry button
     * is added only when retry is true.
     */
    private fun showDialog(msg: String, retry: Boolean, cta: String) {
        AlertDialog.Builder(this)
            .setMessage(msg)
            .apply {
                if (retry) {
                setPositiveButton(R.string.retry) { _, _ ->
                    showPaymentResult()
                } }
            }
            .setNegativeButton(cta) { dialog, _ ->
                dialog.dismiss()
                evacuate(null)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Does nothing while paymentConstants is null. Otherwise the cookies are set first and the
     * page is loaded; the Retry button calls this again.
     */
    override fun showPaymentResult() {
        paymentPresenter.paymentConstants?.also {
            setCookies(it.paymentWebURL)
            binding.webView.loadUrl(it.paymentWebURL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 22 is the request code used by openUpiApp. Any result code from the launched app
        // triggers the event, and its status is always true.
        if (requestCode == 22) {
            binding.webView.evaluateJavascript(
                buildDispatchEventScript("IntentAppStatusApi"),
                null
            )
        }
    }

    /**
     * Only the path is compared, ignoring case and not checking the host. On any other path the
     * user must confirm with OK, which calls evacuate; on the completion path the default back
     * handling runs.
     */
    override fun onBackPressed() {
        val webView = binding.webView
        val domain = Uri.parse(webView.url ?: "")
        if (!paymentPresenter.paymentConstants?.completionPath.equals(domain.path, false)) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.cancelPayment))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    evacuate(null)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(true)
                .create()
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isDecathlon = intent.getBooleanExtra("extra_is_decathlon", false)

        // debug
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG_BUILD)

        // setup
        binding.webView.apply {
            // This client is replaced by the custom WebViewClient assigned below.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Page scripts reach the bridge as window.CustomCheckoutBridge. This depends on
            // javaScriptEnabled being set just above.
            addJavascriptInterface(bridge, "CustomCheckoutBridge")
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hides the loading animation shown near the end of onCreate once loading reaches
                // 100 percent.
                if (newProgress >= 100) {
                    binding.animationView.visibility = View.GONE
                }
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Runs after every page finishes, so whichever page loaded gets
                // window.availableUPIOptions set to the installed UPI apps as JSON.
                binding.webView.evaluateJavascript(
                    "window.availableUPIOptions = ${Gson().toJson(AppUtils.getUpiApps(this@PaymentActivity.packageManager))}",
                    null
                )
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // get page url
                val domain = Uri.parse(url)
                // Both comparisons ignore case, and pages on other hosts never trigger evacuation
                // or error handling. For example, a completion URL carrying ?error=C007 leads to
                // handleError("C007") and a dialog without Retry, while the same URL with no error
                // parameter finishes the activity.
                if (paymentPresenter.paymentConstants?.domain.equals(domain.host, false)) {
                    // check if payment completed
                    if (paymentPresenter.paymentConstants?.completionPath.equals(domain.path, false)) {
                        if (!domain.queryParameterNames.contains("error")) {
                            // success on payment - evacuate
                            evacuate(null)
                        } else {
                            handleError(domain.getQueryParameter("error"))
                        }
                    }
                }
            }
        }

        binding.animationView.visibility = View.VISIBLE
        // Shows the animation while the user state loads. On an error the unauthorizedAccess
        // message is shown and the activity is finished through evacuate. A signed-in Authorized
        // user has its tokens saved through the presenter.
        loginManager.loadUserState(true, lifecycleScope) { user, error ->
            error?.also {
                it.printStackTrace()
                onError(R.string.unauthorizedAccess)
                evacuate(null)
            }

            (user as? UserState.Authorized)?.let {
                if (it.isSignedIn()) {
                    paymentPresenter.saveLoginTokens(it.idToken, it.token)
                }
            }
        }
    }

    private fun isPaymentPageLoaded(): Boolean {
        // Returns false when the WebView has no URL or the URL has no host.
        val host = Uri.parse(binding.webView.url ?: return false).host ?: return false
        return paymentPresenter.paymentConstants?.domain.equals(host, false)
    }

    /**
     * Wrapped in runOnUiThread because WebView calls must happen on the UI thread, while
     * JavaScript interface calls arrive on another thread. The request is ignored unless the
     * current page is on the payment host. The page is told whether the package is installed
     * before any launch is tried.
     */
    override fun openUpiApp(deepLink: String, packageName: String) {
        runOnUiThread {
            if (!isPaymentPageLoaded()) {
                return@runOnUiThread
            }

            val launchAppResult = AppUtils.hasPackage(
                packageManager,
                packageName
            )

            binding.webView.evaluateJavascript(
                buildDispatchEventScript("IntentAppStatus", launchAppResult),
                null
            )

            if (launchAppResult) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(deepLink)
                    intent.setPackage(packageName)
                    // Request code 22 is the one onActivityResult matches in order to notify the
                    // page.
                    startActivityForResult(intent, 22)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.offline_alert2),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * If the orderId cookie is null or blank, the result code is 24 and the extras carry the given
     * cta, which is null from every caller in this class. Otherwise the result is RESULT_OK with
     * the order id and payment method. For example, an orderId cookie of "A1" yields RESULT_OK
     * with extra_order_id "A1". Both paths post the cart event and then finish.
     */
    override fun evacuate(cta: String?) {
        // get page url
        val url = binding.webView.url
        val cookieManager = CookieManager.getInstance()
        val cookies = ViewUtils.parseCookies(cookieManager, url)
        val orderId = cookies["orderId"]
        val paymentMethod = cookies["paymentMethod"]
        val data = Intent().apply {
            putExtra("extra_is_decathlon", isDecathlon)
            putExtra("extra_order_id", orderId)
            putExtra("EXTRA_PAYMENT_METHOD", paymentMethod)
        }

        // update result status
        if (orderId.isNullOrBlank()) {
            data.putExtra("EXTRA_PAYMENT_CTA", cta)
            setResult(24, data)
        } else {
            data.putExtra("extra_order_id", orderId)
            data.putExtra("EXTRA_PAYMENT_METHOD", paymentMethod)
            setResult(Activity.RESULT_OK, data)
        }

        CartEvents.getInstance().post(CartEvents.Event("ACTION_AFTER_PAYMENT_PROGRESS_BAR", null))
        // evacuate
        finish()
    }

    /**
     * handleError compares error codes against the code values in this enum.
     */
    private enum class ErrorType(val code: String, val label:String = "") {
        LOGOUT("logout"),
        PAYMENT_SERVICE_INIT("paymentServiceInit"),
        PAYMENT_SERVICE_ERROR("paymentServicePayments"),
        EXIT("exit"),
        RELOAD("reload"),
        CUSTOM_ERROR_C007("C007","Review Cart"),
        CUSTOM_ERROR_C011("C011","Review Cart"),
        CUSTOM_ERROR_C006("C006","Close"),
        CUSTOM_ERROR_C013("C013","Review Cart"),
        CUSTOM_ERROR_C001("C001","Okay"),
        HTTP_ERROR_417("417","Review Cart"),
        HTTP_ERROR_500("500","Close"),
        HTTP_ERROR_400("400","Close"),
        HTTP_ERROR_406("406", "Review Cart"),
        HTTP_ERROR_409("409","Review Cart"),
    }

    /**
     * The target type that Gson parses the payment-log JSON into in parsePaymentLogs.
     */
    abstract class PaymentLogs
}
