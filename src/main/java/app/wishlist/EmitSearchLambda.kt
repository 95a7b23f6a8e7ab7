/*
 * Emits a notify-me-clicked tracking event for the given model code, product name, size and color
 * hex to the view model's analytics event flow.
 */
package app.wishlist

import analytics2.TrackingEvent

class EmitSearchLambda(
    private val vm: WishlistViewModel,
    private val modelCode: String,
    private val productName: String,
    private val sizeName: String,
    private val colorHex: String) {
    suspend operator fun invoke() {
        vm.analyticsEvents().emit(
            TrackingEvent.factory.notifyMeClicked(
                modelCode, productName, sizeName, colorHex
            )
        )
    }
}
