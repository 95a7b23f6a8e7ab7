package app.bankaccount

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.Base64
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.AppDispatchers
import app.res.EncryptedConfig
import app.res.R
import app.res.UserCacheManager
import androidx.test.core.app.ApplicationProvider
import com.contentful.java.cda.CDAClient
import java.security.KeyPairGenerator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.DeliveredOrder.Companion.idleUntil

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
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The build's config holds no key: the test's own public key stands in its config entry.
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair().public
        val res = app.resources
        val context = object : ContextWrapper(app) {
            override fun getResources() = object : Resources(res.assets, res.displayMetrics, res.configuration) {
                override fun getString(id: Int) = if (id == R.string.encrypted_config)
                    res.getString(id).replace("\"rsaEncryptionKeyPod\":\"\"",
                        "\"rsaEncryptionKeyPod\":\"" + Base64.encodeToString(key.encoded, Base64.NO_WRAP) + "\"")
                else res.getString(id)
            }
        }
        val preferences = GeneralPreferences(SecurePreferences(app), app, EncryptedConfig(context))
        val repository = CustomerRepository(preferences, UserCacheManager.obtain(order.db.userCache),
            order.repository.apiService, order.db, CDAClient.builder().setSpace("space").setToken("token").build())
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
