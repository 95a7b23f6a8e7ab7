package app.payment.upi

/**
 * What the hosted payment page's bridge hands to its screen: a UPI app the page chose, by its
 * deep link and package name.
 */
interface PaymentCallbacks {
    fun openUpiApp(deepLink: String, packageName: String)
}
