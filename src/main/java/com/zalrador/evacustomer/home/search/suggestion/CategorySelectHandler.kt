/*
 * Writes the chosen category id into the shared bundle under "extra_cat_id", overwriting any
 * earlier id, then sends a NAVIGATE_ALGOLIA_PRODUCTS home event carrying it.
 */
package com.zalrador.evacustomer.home.search.suggestion

import android.os.Bundle
import com.zalrador.evacustomer.home.HomeAnalytics

internal class CategorySelectHandler(private val bundle: Bundle) : (String) -> Unit {
    override fun invoke(categoryId: String) {
        bundle.putString("extra_cat_id", categoryId)
        HomeAnalytics.getInstance().send(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", bundle))
    }
}
