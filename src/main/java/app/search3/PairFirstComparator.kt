/*
 * Sorts string-keyed pairs in ascending order of the percentage that AppUtils.parsePercentage
 * reads from each first element.
 */
package app.search3

import app.analytics.util.AppUtils

private class PairFirstComparator : Comparator<Pair<String, Any>> {
    override fun compare(first: Pair<String, Any>, second: Pair<String, Any>): Int =
        compareValues(AppUtils.parsePercentage(first.first), AppUtils.parsePercentage(second.first))
}
