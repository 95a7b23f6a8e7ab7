/*
 * Orders items ascending by order; compareValues puts null before any value.
 */
package app.search3

import ji.SortableItem
import java.util.Comparator
import kotlin.comparisons.compareValues

class ItemOrderComparator : Comparator<SortableItem> {
    override fun compare(p1: SortableItem, p2: SortableItem): Int {
        return compareValues(p1.order, p2.order)
    }
}
