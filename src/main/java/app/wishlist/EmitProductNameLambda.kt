/*
 * Emits a notify-me analytics event to the logged-events flow, built from the view model's
 * analytics data and the product name.
 */
package app.wishlist

import analytics2.AnalyticsEvent2

class EmitProductNameLambda(
    private val vm: WishlistViewModel,
    private val productName: String) {
    suspend operator fun invoke() {
        vm.loggedEvents().emit(
            AnalyticsEvent2.factory.notifyMe(
                vm.getAnalytics(), productName
            )
        )
    }
}
