// Stand-in for the stories SDK's list lookup (its util package, shrunk to util in this tree; no file
// holds it): the first element a match accepts, or null.
package util

object Lookups {
    fun <T> firstMatching(items: Iterable<T>, match: (T) -> Boolean): T? = items.firstOrNull(match)
}
