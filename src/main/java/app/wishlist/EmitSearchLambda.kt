package app.wishlist

import analytics2.TrackingEvent

class EmitSearchLambda(
    private val vm: WishlistViewModel,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String) {
    suspend operator fun invoke() {
        // The four strings are forwarded in the same order the constructor takes them.
        vm.analyticsEvents().emit(
            TrackingEvent.factory.notifyMeClicked(
                first, second, third, fourth
            )
        )
    }
}
