package com.zalrador.evacustomer.home.productDetails

private class PairFirstTextMapper : (Pair<*, *>) -> CharSequence {
    companion object {
        val INSTANCE = PairFirstTextMapper()
    }

    override fun invoke(it: Pair<*, *>): CharSequence {
        // Throws ClassCastException if the pair's first element is not a CharSequence.
        return it.first as CharSequence
    }
}
