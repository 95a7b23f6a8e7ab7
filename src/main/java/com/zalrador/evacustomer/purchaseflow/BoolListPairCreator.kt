/*
 * Wraps a boolean and a non-null list of any element type into a Pair.
 */
package com.zalrador.evacustomer.purchaseflow

object BoolListPairCreator {

    fun createPair(flag: Boolean, list: List<*>): Pair<Boolean, List<*>> {
        return Pair(flag, list)
    }
}
