/*
 * Returns a pair's first element as a CharSequence; any other first value makes the cast throw.
 */
package app.home2

object PairFirstSelector : (Pair<*, *>) -> CharSequence {
    override fun invoke(pair: Pair<*, *>): CharSequence = pair.first as CharSequence
}
