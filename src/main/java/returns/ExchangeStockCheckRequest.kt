package returns

/**
 * Body type of the exchange call in ApiService: the wrong-size screen's serviceability check
 * (CancelWrongSizePresenter names it ServiceabilityRequest, the exchange presenter ReturnOrder), the
 * chosen items with the order part and its postal code.
 */
data class ExchangeStockCheckRequest(
    val items: ArrayList<Item>,
    val orderPartId: Int?,
    val postalCode: Int?
) {
    data class Item(
        val itemCode: String?,
        val itemCost: Int? = null,
        val weight: Double?,
        val modelId: String?,
        val sellingPrice: Double?,
        val size: String? = null,
        val itemLabel: String? = null,
        val deliveryLocation: String? = null,
        val quantity: Int? = null,
        val sellingMode: String? = null,
        val title: String? = null
    )
}
