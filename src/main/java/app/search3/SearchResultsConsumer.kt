/*
 * Takes one page of search results: it drops stale pages, then either shows the empty state or
 * adds the results behind two placeholder rows, and moves the item offset forward.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse

private class SearchResultsConsumer(
    private val pageNumber: Int,
    private val presenter: SearchPresenter
) : (ArrayList<AlgoliaSearchResponse>?) -> Unit {

    override fun invoke(response: ArrayList<AlgoliaSearchResponse>?) {
        // Only pages above presenter.pageNumber go on; for example, page 2 arriving when page 2 is
        // already shown is ignored.
        if (pageNumber <= presenter.pageNumber) return

        if (response.isNullOrEmpty()) {
            presenter.resetSelectedFilters()
        } else {
            presenter.pageNumber = pageNumber
        }

        val hasResponse = !response.isNullOrEmpty()
        val noFiltersAvailable = presenter.filtersBelow13.isEmpty() &&
                presenter.filtersBelow20.isEmpty() &&
                presenter.filtersAbove19.isEmpty()

        // If the page is empty and some filter list is non-empty, the empty state is shown; if
        // every filter list is empty, an empty list is added instead.
        if (!hasResponse && !noFiltersAvailable) {
            presenter.view.showNoResults()
            return
        }

        val results = response ?: ArrayList()
        if (results.isNotEmpty()) {
            // two placeholder items ahead of the results
            results.add(0, AlgoliaSearchResponse(imageUrl = null, url = null, viewType = 149))
            results.add(1, AlgoliaSearchResponse(imageUrl = null, url = null, viewType = 50))
        }

        presenter.view.addSearchResults(results)
        // The placeholders are counted too, so 10 hits add 12 to the offset.
        presenter.itemOffset += results.size
    }
}
