/*
 * Loads the filters for a search: it fetches quick filters only when there are no child
 * categories, then always applies dynamic filters from the same facet map.
 */
package app.search3

class LoadFacetsCoroutine(
    private val presenter: SearchPresenter,
    private val allFacets:HashMap<String, Any?>
) {

    suspend fun load() {
        if(presenter.childCategoryResponse == null || presenter.childCategoryResponse?.childCatList.isNullOrEmpty())
            presenter.fetchQuickFiltersFor( allFacets)
        presenter.applyDynamicFilters( allFacets)
    }

}
