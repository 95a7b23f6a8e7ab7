/*
 * Combines a flag and a possibly null list into one Pair, unchanged.
 */
package com.zalrador.evacustomer.home

internal object BoolListPairMaker : (Boolean, List<*>?) -> Pair<Boolean, List<*>?> {
    override fun invoke(
        bool: Boolean,
        list: List<*>?
    ): Pair<Boolean, List<*>?> =
        bool to list
}
