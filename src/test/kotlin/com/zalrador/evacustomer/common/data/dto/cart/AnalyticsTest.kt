package com.zalrador.evacustomer.common.data.dto.cart

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screens hand the analytics on in their arguments: the parcel gives back what was put in. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun parcelKeepsTheShoppingToolAndProduct() {
        val analytics = Analytics(shoppingToolType = "Perso-Reco", shoppingToolDetail = "8529555",
            shoppingToolValue = "Top picks", itemID = "8529555", price = 999.0, index = 3, isDecathlon = true)
        val parcel = Parcel.obtain()
        analytics.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(analytics, Analytics.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
