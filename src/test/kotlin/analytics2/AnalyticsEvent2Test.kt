package analytics2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Firebase event carries the arguments given to its factory, each under its own name, and leaves out the nulls. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEvent2Test {

    @Test
    fun signedOutSplashCarriesScreenAndClientOnly() {
        val event = AnalyticsEvent2.factory.screenEvent("Splash_Screen", clientId = "c1")
        assertEquals("screen_view", event.name)
        assertEquals(mapOf("screen_name" to "Splash_Screen", "client_id" to "c1"), event.params)
    }

    @Test
    fun productClickBundleLeavesOutMissingValues() {
        val (name, bundle) = AnalyticsEvent2.factory.productClick("M1", "Shoe", index = 3, promoName = null)
        assertEquals("select_item", name)
        assertEquals("M1", bundle!!.getString("item_id"))
        assertEquals(3, bundle.getInt("index"))
        assertFalse(bundle.containsKey("promo_name"))
    }
}
