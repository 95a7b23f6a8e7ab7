/*
 * Compares the favourite flags in reverse, so favourite quick filters sort first.
 */
package app.filter

import com.zalrador.evacustomer.common.data.dto.QuickFilter

class FavouriteLastComparator : Comparator<QuickFilter> {
    override fun compare(o1: QuickFilter?, o2: QuickFilter?): Int =
        compareValues(o2!!.isFavourite, o1!!.isFavourite)
}
