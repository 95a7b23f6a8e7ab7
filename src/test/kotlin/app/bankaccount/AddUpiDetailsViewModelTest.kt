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
        fun viewModel() = AddUpiDetailsViewModel(repository, SchedulerProvider(), preferences,
            UserCacheManager.obtain(order.db.userCache), repository.apiService, AppDispatchers())

        val empty = viewModel()
        empty.confirmRefund("Refund to your UPI", part.orderPartId!!)
        assertTrue(empty.state.value.isNewUpiIdIsValid)
        assertFalse(empty.loadingStateFlow.value)
        assertTrue(empty.submittedUpiId.isEmpty())

        val vm = viewModel()
        vm.upiId = "asha.rao@okbank"
        vm.confirmRefund("Refund to your UPI", part.orderPartId!!)
        idleUntil { vm.successSignal.value }
        assertTrue(vm.successSignal.value)
        assertFalse(vm.state.value.isUPIIdNotValid)
        order.db.close()
    }
}
