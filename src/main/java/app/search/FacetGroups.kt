/*
 * Holds both calls from the presenter into the screen (results, later pages, ribbons,
 * recommendations, filter row states) and reads it makes of the screen (current quick filters,
 * shown search items, facet labels). Many lists are untyped here, so their element types are set
 * by what the presenter passes.
 */
package app.search

import app.session.BaseView
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import com.zalrador.evacustomer.common.data.dto.product.PdReco

/**
 * The search screen as RecentSearchPresenter sees it: the members RecentSearchFragment
 * overrides for its presenter, on top of BaseView.
 */
interface FacetGroups : BaseView {
    fun onSearchSubmitted()

    /**
     * Read back as the quick filters already shown; an empty list makes the presenter start from
     * none.
     */
    fun getFilterItems(): List<Any?>

    fun onSearchResults(list: List<*>?)

    fun updateAlgoliaItems(list: List<*>)

    fun showRibbon(ribbonList: List<*>)

    /**
     * The presenter inserts filter row placeholders into the returned list and then passes that
     * same list to refreshAdapter.
     */
    fun getSearchItems(): ArrayList<AlgoliaSearchResponse>

    fun onRecommendedProductsLoaded(list: MutableList<*>?, isLogInUser: Boolean)

    fun getFacetLabel(parent: String): String

    fun onSearchTextChanged(event: String)

    fun onRetrySearch()

    fun updateGenderFilter(arrayList: ArrayList<FacetName>)

    fun showRecentSearches(list: MutableList<*>?)

    /**
     * filterViewIndex is the filter row's position in the results list, the same index the
     * presenter buckets its row selections by.
     */
    fun resetFilterView(filterViewIndex: Int)

    fun refreshAdapter(list: List<*>?)

    fun showAddedToWishlist()

    fun updateVideos(video: ArrayList<CategoryBanner>?)

    fun setFilterViewEnabled(isEnabled: Boolean, filterViewIndex: Int)

    fun saveRecentModelIds(modelIDList: ArrayList<String>)

    fun onFilterPositionClicked(position: Int)

    fun showZalteRix(recoData: ArrayList<PdReco>?)

    fun onQuickFiltersLoaded(quickFilterList: ArrayList<QuickFilter>)
}
