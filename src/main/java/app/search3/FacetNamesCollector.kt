/*
 * Turns parsed facet definitions into FacetName entries, appends them to the shared list, then
 * builds and sets the presenter's facets. A null array changes nothing, and the list is never
 * cleared, so repeated calls accumulate entries.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.WCMSFacetName

class FacetNamesCollector(private val facetNames: MutableList<FacetName>, private val presenter: SearchPresenter) : (Array<WCMSFacetName>?) -> Unit {
    override fun invoke(t: Array<WCMSFacetName>?) {
        if (t != null) {
            t.toList().sortedWith(FacetNameOrderComparator()).forEach { it ->
                val filterName = if (it.filter.toString().equals("price")) "priceGroup" else it.filter.toString()
                facetNames.add(FacetName(filterName, it.label.toString(), it.searchable, it.order))
            }
            val facetComposite = presenter.buildFacets(facetNames)
            presenter.setFacets(facetComposite)
        }
    }
}
