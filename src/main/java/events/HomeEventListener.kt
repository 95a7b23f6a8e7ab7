package events

import android.os.Bundle

/**
 * What the home screen's fragments and sheets ask of the activity that hosts them: navigation
 * (login, profile, back), the loader, the cart badge and the inbox.
 */
interface HomeEventListener {
    fun showLoader()
    fun openLoginScreen(data: Bundle?)
    fun openProfile(data: Bundle?)
    fun handleBackPress()
    fun showDeliveryCharges()
    fun configureInbox()
    fun onAuthCancelled()
    fun updateCartCount(cartCount: Int)
}
