package app.returns

/**
 * One line of the replacement summary and serviceability requests: the ordered item, its order
 * line and the quantity to replace.
 */
data class ReturnOrderLine(
    val itemCode: String?,
    val orderLineId: String?,
    val quantity: Int,
    val weight: Double,
    val modelId: String?,
    val sellingPrice: Double
)
