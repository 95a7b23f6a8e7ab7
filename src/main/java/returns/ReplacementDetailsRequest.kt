package returns

import app.returns.ReturnOrderLine

/**
 * Body type of the exchange call in ApiService (the replacement summary and serviceability
 * checks): the order part, its delivery postal code and the lines to replace; lot and batch
 * numbers are 0 when none is chosen (the exchange presenter names it ReturnOrderRequest).
 */
data class ReplacementDetailsRequest(
    val deliveryLocation: Int?,
    val orderPartId: Int?,
    val items: ArrayList<ReturnOrderLine>,
    val lotNumber: Int,
    val batchNumber: Int
)
