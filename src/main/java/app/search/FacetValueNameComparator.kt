/*
 * Comparator for facet values that normalizes both names through the shared MediaComponent
 * instance on every comparison.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.FacetValue
import media.MediaComponent

class FacetValueNameComparator : Comparator<FacetValue> {
    // Descending order of the normalized facet value names
    override fun compare(first: FacetValue, second: FacetValue): Int {
        val secondName = MediaComponent.instance.normalize(second.name)
        val firstName = MediaComponent.instance.normalize(first.name)
        // The arguments are swapped, which reverses the order: a normalized "b" sorts before "a".
        return compareValues(secondName, firstName)
    }
}
