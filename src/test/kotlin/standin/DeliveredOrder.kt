package standin

import app.checkout.CustomerRepository
import app.purchase.history.PurchaseHistoryViewModel
import app.res.AppDispatchers

/**
 * What the order screens' tests start from: the app's customer repository over the backend stand-in
 * on an in-memory database, and the stand-in's delivered order part as the purchase history loads it.
 */
class DeliveredOrder : RepositoryStart() {
    val repository = repository(::CustomerRepository)
    val history = PurchaseHistoryViewModel(repository, AppDispatchers(), preferences, cache, api, cda)

    /** Loads the purchase history and gives its one order's one part. */
    fun part() = history.run {
        loadPurchaseHistory(true, "Last 1 month", true)
        idleUntil { getUiState().value.isApiExecuted }
        getUiState().value.purchaseHistoryList.single().orderPartList!!.single()
    }
}
