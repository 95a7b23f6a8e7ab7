/*
 * Orders SortableItem values ascending by the key each one returns from sortKey().
 */
package app.search

import media.SortableItem

class ItemKeyComparator : Comparator<SortableItem> {
    override fun compare(first: SortableItem, second: SortableItem): Int {
        return compareValues(first.sortKey(), second.sortKey())
    }
}
