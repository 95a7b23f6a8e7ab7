package app.wishlist

import kotlin.Pair

// Maps a pair to its first element
object  PairFirstFunction : (Pair<*, *>) -> CharSequence {
    /**
     * Throws ClassCastException when the first element is null or not a CharSequence.
     */
    override fun invoke(pair: Pair<*, *>): CharSequence = pair.first as CharSequence
}
