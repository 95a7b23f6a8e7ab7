/*
 * Holds the search screen's sections: recent and trending searches, recently viewed items and two
 * recommendation lists, all nullable. Three View-keyed weak maps start empty per instance and drop
 * entries once their views are collected.
 */
package app.search2

import android.view.View
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import java.util.WeakHashMap

data class SearchResponse(
        private val recentSearch: ArrayList<String>?,
        var recentViewed: ArrayList<Any?>?,
        var trendingSearch: List<TrendingSearch>?,
        var recommendedProduct1: ArrayList<Any?>?,
        var recommendedProduct2: ArrayList<Any?>?,
        val recentViewTrackedViews: WeakHashMap<View, Any?> = WeakHashMap<View, Any?>(),
        val recommendedProduct1TrackedViews: WeakHashMap<View, Any?> = WeakHashMap<View, Any?>(),
        val recommendedProduct2TrackedViews: WeakHashMap<View, Any?> = WeakHashMap<View, Any?>()
)
