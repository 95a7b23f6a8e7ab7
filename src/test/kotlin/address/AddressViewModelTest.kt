/*
 * Drives AddressViewModel through an add-address flow. The pincode lookup must finish first, since
 * the city it fills in is asserted before the form is saved. Each step is followed by await, which
 * pumps the main looper until a flow reports the result. The saved rows are then matched by name
 * and mobile, checked and deleted.
 */
package address

import android.os.Looper
import app.checkout.CustomerRepository
import app.res.AppDispatchers
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.RepositoryStart
import standin.signIn

/**
 * Add address: after the pincode lookup fills city and state, a filled form is sent to the
 * address service and the load ends without an error.
 */
@RunWith(RobolectricTestRunner::class)
class AddressViewModelTest {

    @Test
    fun filledFormIsSavedAsNewAddress() {
        val start = RepositoryStart()
        // The saved addresses are the signed-in member's.
        start.signIn()
        val repository = start.repository(::CustomerRepository)
        val viewModel = AddressViewModel(repository, AppDispatchers())

        viewModel.lookupPincode("560001")
        await { viewModel.pincodeValidFlow.value }
        assertEquals("Bengaluru", viewModel.city)

        viewModel.saveAddressForm(
            "Test", "User", "9876543210", "1 MG Road", "Ashok Nagar", "", "560001", true, "",
            null, false, true, false, false, "", ManageAddressFragment.TAG, false, false
        )
        // Filters by first name and mobile, so that only the rows this test saved are checked and
        // later deleted.
        val mine = { repository.getCatalogueModeAndroid().blockingGet().filter { it.firstName == "Test" && it.mobile == "9876543210" } }
        await { mine().isNotEmpty() && !viewModel.loadingStateFlow.value }
        assertEquals(AddUpdateAddressUiState(), viewModel.formStateFlow.value)
        assertEquals(listOf("Home, Bengaluru, 560001"), mine().map { "${it.addressName}, ${it.city}, ${it.pinCode}" })
        mine().forEach { repository.deleteAddress(it.addressId!!).blockingGet() }
        start.db.close()
    }

    /**
     * Tries up to 100 rounds of idling the main looper and sleeping 100 ms, about 10 s in all. On
     * timeout it returns quietly, and the next assertion is the one that fails.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }
}
