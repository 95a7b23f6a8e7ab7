package address

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.AppDispatchers
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.Backend

/**
 * Add address: after the pincode lookup fills city and state, a filled form is sent to the
 * address service and the load ends without an error.
 */
@RunWith(RobolectricTestRunner::class)
class AddressViewModelTest {

    @Test
    fun filledFormIsSavedAsNewAddress() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val repository = CustomerRepository(
            GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context)),
            UserCacheManager.obtain(db.userCache), api, db,
            CDAClient.builder().setSpace("space").setToken("token").build()
        )
        val viewModel = AddressViewModel(repository, AppDispatchers())

        viewModel.lookupPincode("560001")
        await { viewModel.pincodeValidFlow.value }
        assertEquals("Bengaluru", viewModel.city)

        viewModel.saveAddressForm(
            "Test", "User", "9876543210", "1 MG Road", "Ashok Nagar", "", "560001", true, "",
            null, false, true, false, false, "", ManageAddressFragment.TAG, false, false
        )
        val mine = { repository.getCatalogueModeAndroid().blockingGet().filter { it.firstName == "Test" && it.mobile == "9876543210" } }
        await { mine().isNotEmpty() && !viewModel.loadingStateFlow.value }
        assertEquals(AddUpdateAddressUiState(), viewModel.formStateFlow.value)
        assertEquals(listOf("Home, Bengaluru, 560001"), mine().map { "${it.addressName}, ${it.city}, ${it.pinCode}" })
        mine().forEach { repository.deleteAddress(it.addressId!!).blockingGet() }
        db.close()
    }

    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
