/*
 * Reverse-geocodes the fixed coordinates given at construction into a postal code, ignoring its
 * string argument; returns null when no address matches.
 */
package com.zalrador.evacustomer.home

import android.content.Context
import android.location.Geocoder
import java.util.Locale

internal class PostalCodeResolver(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double
) : (String) -> String? {
    override fun invoke(ignored: String): String? {
        val geocoder = Geocoder(context, Locale.getDefault())
        // Blocking lookup capped at one result; it can throw IOException.
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
        return addresses?.firstOrNull()?.postalCode
    }
}
