/*
 * Holds one advantage entry with optional image URL, title and description, plus a sort order.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class PdAdvantagesVm(
    val imageUrl: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val order: Int = 0
) : Comparable<PdAdvantagesVm> {
    /**
     * Compares by order alone, so sorting puts lower values first.
     */
    override fun compareTo(other: PdAdvantagesVm): Int {
        return order.compareTo(other.order)
    }
}
