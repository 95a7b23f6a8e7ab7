package app.purchase.history

import android.os.Looper
import app.checkout.CustomerRepository
import app.res.AppDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.RepositoryStart
import standin.signIn

/**
 * The order history over the backend stand-in: the signed-in customer's delivered order comes back
 * as one card whose part carries both ordered lines by product name, and the load ends neither
 * in error nor still loading.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryViewModelTest {

    @Test
    fun theCustomersOrderShowsWithItsLinesAndTheLoadEnds() {
        val start = RepositoryStart()
        // The orders are the signed-in member's.
        start.signIn()
        val viewModel = PurchaseHistoryViewModel(
            start.repository(::CustomerRepository), AppDispatchers(), start.preferences, start.cache, start.api, start.cda
        )

        viewModel.loadPurchaseHistory(true, "Last 1 month", true)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getUiState().value.isApiExecuted && !viewModel.loadingState.value) break
            Thread.sleep(100)
        }

        val state = viewModel.getUiState().value
        assertTrue(state.isApiExecuted)
        assertFalse(state.isError)
        assertFalse(viewModel.loadingState.value)
        val part = state.purchaseHistoryList.first().orderPartList!!.single()
        assertTrue(part.currentStatus!!.isDelivered)
        assertEquals(
            listOf("Men's Running Shoes", "Women's Running Shorts"),
            part.orderLineList!!.map { it.productName }
        )
        start.db.close()
    }
}
