/*
 * Returns the pair's first element as CharSequence, throwing if it is null or not text.
 */
package app.search

internal object PairFirstToText : (Pair<*, *>) -> CharSequence {
    override fun invoke(pair: Pair<*, *>): CharSequence = pair.first as CharSequence
}
