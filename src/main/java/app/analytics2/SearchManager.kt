/*
 * Wraps an Algolia search index and the Insights event tracker. Construction opens the index named
 * by a string resource and registers Insights under the sort key derived from that name;
 * switchIndex later moves both to another sort key. Queries are built with initQueries,
 * getFilterQuery or setQueryAlgolia, then run synchronously by searchActive or searchInactive.
 * Clicks and conversions are reported against the Insights instance registered for an index name.
 */
package app.analytics2

import android.content.Context
import app.analytics.util.AppUtils
import app.res.AppConfig
import app.res.ResourceIds2
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.event.EventObjects
import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import org.json.JSONObject

class SearchManager(private val context: Context) {

    val client: Client
    /**
     * Must be assigned by initQueries or setQueryAlgolia before getQueryAlgolia is called; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var queryAlgolia: Query
    private lateinit var filterQuery: Query
    private var index: Index? = null
    private val config: Insights.Configuration =
        Insights.Configuration(5000, 5000, "DOSA")


    init {
        client = Client(
            "YOUR_ALGOLIA_APP_ID",
            "YOUR_ALGOLIA_API_KEY"
        )
        index = client.getIndex(context.resources.getString(ResourceIds2.algolia_index_name))
        Insights.register(
            context,
            "YOUR_ALGOLIA_APP_ID",
            "YOUR_ALGOLIA_API_KEY",
            AppUtils.getSearchSortKey(context.resources.getString(ResourceIds2.algolia_index_name), false),
            config
        )
        // The settings are applied only if a shared Insights instance exists; a minimum batch size
        // of 1 lets a single queued event form a batch.
        Insights.shared?.also {
            it.loggingEnabled = AppConfig.DEBUG_BUILD
            it.minBatchSize = 1
        }
    }


    fun getFilterQuery(): Query {
        // A filter query is created on first use if none exists yet
        if (!this::filterQuery.isInitialized) {
            filterQuery = Query()
        }
        return filterQuery
    }


    fun getQueryAlgolia(): Query {
        return queryAlgolia
    }


    /**
     * Replaces both queries, dropping any filters set earlier through getFilterQuery; the main
     * query retrieves only the listed attributes, 20 hits per page.
     */
    fun initQueries() {
        queryAlgolia = Query()
        filterQuery = Query()
        queryAlgolia.setAttributesToRetrieve(
            "is_deca", "image_link_home_en", "link_en",
            "manufacturer_en", "name_en", "price", "reference", "item_codes", "stickertype",
            "price_nodiscount", "sport_pratice_en",
            "model_id", "ratingRoundOff",
            "rating", "review_count", "discountPercentage", "slashedPrice", "priceLabel",
            "variations", "extra_algolia_query_id", "showSlash", "category_en", "life_cycle",
            "stickerImage"
        )
        queryAlgolia.setHitsPerPage(20)
    }


    fun searchActive(queryAlgolia: Query): JSONObject? {
        // Click analytics lets the results be tied to later click and conversion events; returns
        // null when index is null and blocks until the search completes.
        return index?.searchSync(queryAlgolia.set("clickAnalytics", true).setAnalyticsTags("DOSA", "platform:android"), null)
    }


    fun searchInactive(queryAlgolia: Query): JSONObject? {
        return index?.searchSync(queryAlgolia.set("clickAnalytics", false).setAnalyticsTags("DOSA", "platform:android"), null)
    }


    fun switchIndex(sortingKey: String, isProductTab: Boolean) {
        // Re-registers Insights and swaps the index only when getIndex yields a different Index
        // instance than the current one.
        if (index !== client.getIndex(
                AppUtils.getSearchSortKey(sortingKey, isProductTab)
            )
        ) {
            Insights.register(
                context,
                "YOUR_ALGOLIA_APP_ID",
                "YOUR_ALGOLIA_API_KEY",
                AppUtils.getSearchSortKey(sortingKey, isProductTab),
                config
            )
            index = client.getIndex(
                AppUtils.getSearchSortKey(sortingKey, isProductTab)
            )
        }
    }


    fun setUserToken(userToken: String?) {
        Insights.shared?.userToken = userToken
    }


    fun setQueryAlgolia(queryAlgolia: Query) {
        this.queryAlgolia = queryAlgolia
    }


    fun trackClick(
        objectIDS: String?,
        clickEventName: String?,
        position: Int,
        indexName: String?,
        isActive: Boolean
    ) {
        // The position is shifted by one before sending, so the first hit, at position 0, is
        // reported as 1.
        val positions: MutableList<Int> = ArrayList()
        positions.add(position + 1)
        // Any null argument skips the event silently; the Insights instance is looked up by the
        // sort key built from indexName and isActive.
        if (objectIDS != null && clickEventName != null && indexName != null) {
            Insights.shared(AppUtils.getSearchSortKey(indexName, isActive))
                .clickedObjectIDsAfterSearch(
                    "click event",
                    objectIDS,
                    EventObjects.IDs(clickEventName),
                    positions,
                    System.currentTimeMillis()
                )
        }
    }


    fun trackConversion(objectIDS: String?, indexName: String?, conversionEventName: String?) {
        // Null or blank arguments skip the event; unlike trackClick, indexName is used as given to
        // find the Insights instance.
        if (objectIDS != null &&
            objectIDS.isNotBlank() &&
            conversionEventName != null && conversionEventName.isNotBlank() &&
            indexName != null && indexName.isNotBlank()
        ) {
            Insights.shared(indexName)
                .convertedObjectIDsAfterSearch(
                    "conversion event",
                    objectIDS,
                    EventObjects.IDs(conversionEventName),
                    System.currentTimeMillis()
                )
        }
    }
}
