package standin

import app.checkout.CustomerRepository
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.R
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import java.security.KeyPairGenerator
import app.purchase.history.PurchaseHistoryViewModel
import app.res.AppDispatchers

/**
 * What the order screens' tests start from: the app's customer repository over the backend stand-in
 * on an in-memory database, and the stand-in's latest delivered order part as the purchase history loads it.
 */
class DeliveredOrder : RepositoryStart() {
    // The orders are the signed-in member's.
    init { signIn() }

    val repository = repository(::CustomerRepository)
    val history = PurchaseHistoryViewModel(repository, AppDispatchers(), preferences, cache, api, cda)

    /** Loads the purchase history and gives its latest order's one part. */
    fun part() = history.run {
        loadPurchaseHistory(true, "Last 1 month", true)
        idleUntil { getUiState().value.isApiExecuted }
        getUiState().value.purchaseHistoryList.first().orderPartList!!.single()
    }

    /** Preferences and a customer repository whose config holds the test's own RSA public key (the refund sheets' view models parse it). */
    fun keyedRepository(): Pair<GeneralPreferences, CustomerRepository> {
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
        return preferences to CustomerRepository(preferences, UserCacheManager.obtain(db.userCache),
            repository.apiService, db, CDAClient.builder().setSpace("space").setToken("token").build())
    }
}
