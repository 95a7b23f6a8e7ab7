/*
 * Bundles a flag with a non-null list into a Pair, both values unchanged.
 */
package com.zalrador.evacustomer.home

internal object CheckedBoolListPairMakerB : (Boolean, List<*>) -> Pair<Boolean, List<*>> {
    override fun invoke(
        bool: Boolean,
        list: List<*>
    ): Pair<Boolean, List<*>> =
        bool to list
}
