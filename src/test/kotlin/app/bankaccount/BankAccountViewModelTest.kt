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
 * The bank-account refund over the backend stand-in: a confirmation that does not match the account
 * number stops the request; matching details go out (RSA-encrypted) and the fund account is saved.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountViewModelTest {

    @Test
    fun mismatchedConfirmationIsNotSentAndValidDetailsAreSaved() {
        val order = DeliveredOrder()
        val part = order.part()
        val (preferences, repository) = order.keyedRepository()
        val vm = BankAccountViewModel(repository, SchedulerProvider(), preferences,
            UserCacheManager.obtain(order.db.userCache), repository.apiService, AppDispatchers())
        vm.refundMode = "Savings"

        vm.validateAndSubmit("Asha Rao", "123456789", "HDFC0001234", "123456780", "Refund to your Bank account", part.orderPartId!!)
        assertTrue(vm.uiStateFlow.value.isReBankAccountNumberNotValid)
        assertFalse(vm.processing.value)

        // Editing a field clears the error (as the sheet's text watchers do).
        vm.updateSubmitEnabled("Asha Rao", "123456789", "HDFC0001234")
        vm.validateAndSubmit("Asha Rao", "123456789", "HDFC0001234", "123456789", "Refund to your Bank account", part.orderPartId!!)
        idleUntil { vm.saveCompleted.value }
        assertTrue(vm.saveCompleted.value)
        assertFalse(vm.processing.value)
        order.db.close()
    }
}
