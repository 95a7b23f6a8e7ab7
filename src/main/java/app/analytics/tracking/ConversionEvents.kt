package app.analytics.tracking

import analytics2.TrackingEvent
import com.zalrador.evacustomer.common.data.dto.cart.Analytics

/**
 * Conversion events: a product added to the wishlist.
 */
object ConversionEvents {

    fun wishlistConversion(analytics: Analytics?): TrackingEvent {
        return TrackingEvent("wishlist_conversion", hashMapOf<String, Any?>("analytics" to analytics))
    }
}
