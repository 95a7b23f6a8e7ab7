/*
 * Signs in a member, creates a cart and saves two addresses through the API, then drives
 * AddressChoicePresenter through a view that ignores every call: load the addresses, choose one,
 * confirm. The result is read back from the presenter's address list and from the cart itself
 * through checkoutCart. The cart id goes into the user cache under "carId" before the presenter is
 * built.
 */
package presentation

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.signIn

/** The address step: the saved addresses load, and the address chosen is the one the cart ships to on confirm. */
@RunWith(RobolectricTestRunner::class)
class AddressChoicePresenterTest {

    /**
     * Stops the Koin that session = true started and clears the Rx scheduler handlers that inPlace
     * = true set, so later tests can start Koin again and get the default schedulers.
     */
    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun chosenAddressIsSentToTheCart() {
        // With inPlace, io and main-thread Rx work runs on the trampoline, so each presenter call
        // has finished before the next line runs.
        val start = RepositoryStart(session = true, inPlace = true)
        // The saved addresses are the signed-in member's.
        start.signIn()
        val repository = start.repository(::CartRepository)
        // Created with an empty cart id string; the response must carry a cartId (!!).
        val added = repository.createCart(CreateCart(cartLines = listOf(CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))), "")
            .blockingGet() as AddToCartResponse
        start.cache.put(UserCache("carId", added.cartId!!))
        // Each address call's body must carry an addressId; the two ids come back in list order,
        // Home then Office.
        val (home, office) = runBlocking {
            listOf("Home", "Office").map { name ->
                start.api.insertUserCommonAddressVitamin(apiKey = "key", auth = start.cache.getString("loginAuthToken"), model = CommonAddressModel().apply {
                    addressName = name; addressLane = "1 MG Road"; streetName = "Ashok Nagar"; city = "Bengaluru"
                    territory = "Karnataka"; pinCode = "560066"; firstName = "Test"; surName = "User"
                }).body()!!.addressId!!
            }
        }
        // Every AddressChoiceView method returns null here, so view calls do nothing; a method
        // with a primitive return type would throw on that null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressChoiceView::class.java)) { _, _, _ -> null } as AddressChoiceView
        val presenter = AddressChoicePresenter(view, SchedulerProvider(), repository)

        presenter.loadInitialAddresses()
        // As AddressChoiceFragment.onAddressSelected sets it when both addresses are the same.
        presenter.selectedShippingAddressId = office
        presenter.selectedBillingAddressId = office
        presenter.validateAndProceed()

        // Loading brought the saved addresses.
        assertTrue(presenter.addressList!!.any { it.addressId == home })
        // The confirmed cart must hold exactly one SHIPPING address, and its id must be the office
        // id.
        val shipping = repository.checkoutCart(false).blockingGet().addresses!!.single { it.addressType == "SHIPPING" }
        assertEquals(office, shipping.id)
        start.db.close()
    }
}
