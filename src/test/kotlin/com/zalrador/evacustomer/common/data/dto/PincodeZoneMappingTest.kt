/*
 * Parses a zone response from JSON with Gson and checks that transformResponseModelIntoViewModel
 * keeps the zone type, colour code and active flag, leaves out zoneId and sapZoneId, and maps null
 * to null.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PincodeZoneMappingTest {

    @Test
    fun zoneResponseMapsToWhatTheHomeScreenShows() {
        val json = """{"zoneId":"Z1","zoneType":"METRO","sapZoneId":"S9","colorCode":"#00FF00","active":true}"""
        val view = transformResponseModelIntoViewModel(Gson().fromJson(json, PincodeZoneResponse::class.java))
        assertEquals(PincodeZoneViewModel("METRO", "#00FF00", true), view)
        assertNull(transformResponseModelIntoViewModel(null))
    }
}
