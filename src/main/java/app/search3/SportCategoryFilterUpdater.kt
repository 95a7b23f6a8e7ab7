/*
 * Adds a sport category's own filters, except product_nature, to the existing facets, stores the
 * merged list as JSON on the category, then shows and saves the category.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.google.gson.Gson
import timber.log.Timber

internal class SportCategoryFilterUpdater(
    private val existingFilters: List<FacetName>,
    private val presenter: SearchPresenter
) : (SportCategory?) -> Unit {

    override fun invoke(category: SportCategory?) {
        if (category == null) return

        try {
            val additionalFilters = category.filters.filter { !it.name.equals("product_nature") }
            // Every added filter sorts after the existing ones; for example, with 5 existing
            // filters each added filter gets order 15.
            additionalFilters.forEach { it.order = existingFilters.size + 10 }

            // Existing filters come first in the list passed to removeDuplicateFacets.
            val combinedFilters = presenter.removeDuplicateFacets(existingFilters + additionalFilters)
            category.tesseractFilter = Gson().toJson(combinedFilters)
        } catch (ex: Exception) {
            // If the merge fails, the error is logged and the category is still shown and saved.
            Timber.e(ex)
        }

        presenter.view.showSportCategory(category)
        presenter.saveCategories(category)
    }
}
