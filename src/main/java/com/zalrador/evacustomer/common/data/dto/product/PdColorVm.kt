/*
 * Holds one colour option; imageList has no default and must be passed, while isEnabled stays
 * reassignable.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class PdColorVm(
    val order: Int = 0,
    val modelId: String? = null,
    val imageList: List<PdImageVm>?,
    var isEnabled: Boolean = false
) : Comparable<PdColorVm> {
    /**
     * Compares by order only, ascending.
     */
    override fun compareTo(other: PdColorVm): Int {
        return order.compareTo(other.order)
    }
}
