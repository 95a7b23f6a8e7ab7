/*
 * Tests HomePresenter, built by presenter() on a reflective HomeView proxy. The proxy answers
 * isNetworkAvailable with true, copies the pincode from showPincodeZone into zone and copies the
 * count from updateTimestamp into cartCount. Each test prepares server or cache state through
 * RepositoryStart, calls one presenter method and uses idleUntil to wait on one of those fields.
 * The fields belong to the test instance, which JUnit creates anew for each test, so they start
 * null every time. Koin is stopped after every test.
 */
package com.zalrador.evacustomer.home

import app.checkout.CartRepository
import app.checkout.CustomerRepository
import app.ui2.HomeView
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.Consents
import com.zalrador.evacustomer.common.data.dto.OptinConsentMgmtModel
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.entity.UserCache
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.signIn
import standin.RepositoryStart.Companion.idleUntil

/** A signed-in user's home takes its pincode from the first saved address (HomeActivity.showSnackbar). */
@RunWith(RobolectricTestRunner::class)
class HomePresenterPincodeTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun savedAddressSetsThePincode() {
        val start = RepositoryStart(session = true)
        // The saved address is the signed-in member's.
        start.signIn()
        runBlocking {
            start.api.insertUserCommonAddressVitamin(apiKey = "key", auth = start.cache.getString("loginAuthToken"), model = CommonAddressModel().apply {
                addressName = "Home"; addressLane = "1 MG Road"; streetName = "Ashok Nagar"; city = "Bengaluru"
                territory = "Karnataka"; pinCode = "560066"; firstName = "Test"; surName = "User"
            })
        }
        val presenter = presenter(start)

        presenter.refreshPinCode()
        // The wait ends as soon as showPincodeZone has passed a non-null pincode as its second
        // argument.
        idleUntil { zone != null }

        assertEquals("560066", zone)
        // refreshPinCode records in the cache, under locationSrc, where the pincode came from;
        // here that is the saved address.
        assertEquals("Address", presenter.repository.cache.getString("locationSrc"))
        start.db.close()
    }

    /** A location update without a location saves "null" coordinates; resolving them gives the default pincode. */
    @Test
    fun aMissingLocationResolvesToTheDefaultPincode() {
        val start = RepositoryStart()
        val presenter = presenter(start)

        presenter.saveLocationCoords(null)
        presenter.resolvePincode(start.context)
        idleUntil { zone != null }

        assertEquals("560001", zone)
        start.db.close()
    }

    /** A member whose consent record has no purposes still gets the cart count once the consent call answers. */
    @Test
    fun emptyConsentPurposesStillRefreshTheCartCount() {
        val start = RepositoryStart(session = true)
        start.signIn()
        // A cart with one line of quantity 1 is created first, so the expected count is 1. Its
        // cart id is then stored in the cache under carId.
        val added = start.repository(::CartRepository).createCart(CreateCart(cartLines = listOf(CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))), "")
            .blockingGet() as AddToCartResponse
        start.cache.put(UserCache("carId", added.cartId!!))
        // The consent is stored with an empty purposes list, which is the case under test.
        start.repository(::CustomerRepository).updateOptinStatus(OptinConsentMgmtModel(Consents(purposes = emptyList()))).blockingAwait()

        presenter(start).loadOptinStatus()
        idleUntil { cartCount != null }

        // cartCount holds a Long cast from updateTimestamp's first argument, so the expected value
        // must be 1L; an Int 1 would not be equal.
        assertEquals(1L, cartCount)
        start.db.close()
    }

    private var zone: String? = null
    private var cartCount: Long? = null

    private fun presenter(start: RepositoryStart): HomePresenter {
        // Each check runs on every call and unlisted methods return null, so one proxy records
        // both the zone and the cart count.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeView::class.java)) { _, method, args ->
            if (method.name == "showPincodeZone") zone = args[1] as String?
            if (method.name == "updateTimestamp") cartCount = args[0] as Long
            if (method.name == "isNetworkAvailable") true else null
        } as HomeView
        // Each call builds a fresh CustomerRepository from start for the new presenter.
        return HomePresenter(view, SchedulerProvider(), start.repository(::CustomerRepository))
    }
}
