/*
 * Casts a pair's first element to CharSequence, so it throws when that element is null or not
 * text.
 */
package com.zalrador.evacustomer.home.productDetails

private class PairFirstTextMapper : (Pair<*, *>) -> CharSequence {
    companion object {
        val INSTANCE = PairFirstTextMapper()
    }

    override fun invoke(pair: Pair<*, *>): CharSequence {
        return pair.first as CharSequence
    }
}
