/*
 * Pairs a boolean with a list in the same way, except the list may be null.
 */
package com.zalrador.evacustomer.purchaseflow

object BoolListToPairMapper {

    fun toPair(flag: Boolean, list: List<*>?): Pair<Boolean, List<*>?> {
        return Pair(flag, list)
    }
}
