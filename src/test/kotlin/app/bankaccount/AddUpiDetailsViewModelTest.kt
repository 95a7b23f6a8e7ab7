/*
 * Builds two AddUpiDetailsViewModel instances over one delivered order's repository and
 * preferences. The first confirms a refund with no UPI id, and the second with an id set. A fresh
 * view model is used for the second case, so the first one's state cannot carry over.
 */
package app.bankaccount

import android.content.Context
import app.res.AppDispatchers
import app.res.R
import app.res.UserCacheManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.idleUntil

/**
 * The UPI refund over the backend stand-in: an empty UPI id is not sent; a typed id goes out
 * (RSA-encrypted) and the fund account is accepted.
 */
@RunWith(RobolectricTestRunner::class)
class AddUpiDetailsViewModelTest {

    @Test
    fun emptyIdIsNotSentAndValidIdIsAccepted() {
        val order = DeliveredOrder()
        val part = order.part()
        val (preferences, repository) = order.keyedRepository()
        fun viewModel() = AddUpiDetailsViewModel(repository, SchedulerProvider(), preferences,
            UserCacheManager.obtain(order.db.userCache), repository.apiService, AppDispatchers())

        val empty = viewModel()
        // Checked at once, without waiting on the looper: the empty id leaves nothing submitted
        // and loading off.
        empty.confirmRefund("Refund to your UPI", part.orderPartId!!)
        assertTrue(empty.state.value.isNewUpiIdIsValid)
        assertFalse(empty.loadingStateFlow.value)
        assertTrue(empty.submittedUpiId.isEmpty())

        val vm = viewModel()
        vm.upiId = "asha.rao@okbank"
        vm.confirmRefund("Refund to your UPI", part.orderPartId!!)
        // idleUntil waits for successSignal to turn true once the request completes.
        idleUntil { vm.successSignal.value }
        assertTrue(vm.successSignal.value)
        assertFalse(vm.state.value.isUPIIdNotValid)
        order.db.close()
    }
}
