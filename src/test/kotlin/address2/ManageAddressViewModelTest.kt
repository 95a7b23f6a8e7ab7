/*
 * Seeds two addresses for the signed-in member straight through the api, then drives
 * ManageAddressViewModel. It calls markAddressDefault on the second address, then loadAddress with
 * that address's id, which the test expects to drop it from the list. awaitList pumps the main
 * looper until state.addressList meets a condition. The remaining address is deleted at the end.
 */
package address2

import android.os.Looper
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.transformDataModelIntoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.signIn

/**
 * Manage addresses: picking another address as default refreshes the list from the answer, with
 * that address the only default one; deleting it refreshes the list without it.
 */
@RunWith(RobolectricTestRunner::class)
class ManageAddressViewModelTest {

    @Test
    fun makingAnAddressDefaultAndDeletingItRefreshTheList() {
        val start = RepositoryStart()
        // The saved addresses are the signed-in member's.
        start.signIn()
        val repository = start.repository(::CustomerRepository)
        // runBlocking lets the suspend insert calls run in a plain test. body()!! fails the test
        // at once if the service returns no body.
        val added = runBlocking {
            listOf("Home", "Office").map { name ->
                start.api.insertUserCommonAddressVitamin(apiKey = "key", auth = start.cache.getString("loginAuthToken"), model = CommonAddressModel().apply {
                    addressName = name; addressLane = "1 MG Road"; streetName = "Ashok Nagar"; city = "Bengaluru"
                    territory = "Karnataka"; pinCode = "560001"; firstName = "Test"; surName = "User"
                }).body()!!
            }
        }
        // The view-model form of the Office address supplies the id and the object passed to the
        // calls below.
        val office = transformDataModelIntoViewModel(added[1])
        val viewModel = ManageAddressViewModel(repository, SchedulerProvider())

        viewModel.markAddressDefault(office.addressId!!, office)
        awaitList(viewModel) { list -> list.any { it.addressId == office.addressId && it.defaultAddress } }
        val afterDefault = viewModel.state.value.addressList
        assertEquals(listOf(office.addressId), afterDefault.filter { it.defaultAddress }.map { it.addressId })
        // The expected fullAddress joins lane and street with commas and breaks the line. It then
        // adds city and state, followed by a comma, a space and the pincode.
        assertEquals("1 MG Road,Ashok Nagar,\nBengaluru,Karnataka, 560001", afterDefault.first { it.addressId == office.addressId }.fullAddress)

        viewModel.loadAddress(office.addressId!!)
        awaitList(viewModel) { list -> list.none { it.addressId == office.addressId } }
        assertTrue(viewModel.state.value.addressList.any { it.addressId == added[0].addressId })
        assertEquals(false, viewModel.loadingStateFlow.value)
        // Only Home is left to remove, since loadAddress already took Office out.
        repository.deleteAddress(added[0].addressId!!).blockingGet()
        start.db.close()
    }

    private fun awaitList(viewModel: ManageAddressViewModel, done: (List<com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel>) -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(viewModel.state.value.addressList)) return
            Thread.sleep(100)
        }
    }
}
