/*
 * Exposes one JavaScript-callable method that passes a clicked UPI deep link and package name to
 * openUpiApp.
 */
package app.payment.upi

import android.webkit.JavascriptInterface

class UpiJsBridge(private val upiItemClickedListener: PaymentCallbacks) {

    @JavascriptInterface
    fun onUpiItemClicked(deepLink: String, packageName: String) {
        upiItemClickedListener.openUpiApp(deepLink, packageName)
    }
    companion object {
        const val MAX_ITEMS = 8
    }
}
