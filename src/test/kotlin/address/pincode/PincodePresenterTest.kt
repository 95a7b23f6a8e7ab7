/*
 * Checks PincodePresenter through a reflection proxy for AddressSelectionView that records each
 * selected pincode and each Int error id in lists. setUp builds a session RepositoryStart and a
 * CustomerRepository before every test. tearDown closes the database and stops Koin. Results are
 * read back from the cache keys that the presenter writes.
 */
package address.pincode

import android.location.Location
import app.checkout.CustomerRepository
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import res.R
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/**
 * The location sheet's pincode rules against the stand-in: a typed pincode is kept only when the
 * fulfiller serves it, and a location inside a store's radius makes the user an in-store user of
 * that store with its pincode.
 */
@RunWith(RobolectricTestRunner::class)
class PincodePresenterTest {
    private lateinit var start: RepositoryStart
    private lateinit var repository: CustomerRepository
    private val selected = mutableListOf<String?>()
    private val errors = mutableListOf<Int>()

    @Before
    fun setUp() {
        start = RepositoryStart(session = true)
        repository = start.repository(::CustomerRepository)
    }

    @After
    fun tearDown() {
        start.db.close()
        stopKoin()
    }

    private fun presenter(): PincodePresenter {
        // The proxy answers true to isNetworkAvailable, so the presenter goes on to the request.
        // It records the onPinCodeSelected and onError arguments and returns null for every other
        // method.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressSelectionView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onPinCodeSelected" -> { selected.add(args[0] as String?); null }
                "onError" -> { (args[0] as? Int)?.let { errors.add(it) }; null }
                else -> null
            }
        } as AddressSelectionView
        return PincodePresenter(view, repository, SchedulerProvider())
    }

    @Test
    fun typedPincodeIsKeptOnlyWhenServed() {
        val presenter = presenter()
        presenter.submitPincode("400013")
        idleUntil { selected.isNotEmpty() }
        // Submitted only after the first pincode has been selected, so the error can be tied to
        // this second one.
        presenter.submitPincode("799001")
        idleUntil { errors.isNotEmpty() }

        assertEquals(listOf<String?>("400013"), selected)
        // The cache still holds the first pincode, because the unserved one left userPincode and
        // locationSrc unchanged.
        assertEquals("400013", start.cache.getString("userPincode"))
        assertEquals("User", start.cache.getString("locationSrc"))
        assertEquals(listOf(R.string.msg_pinocde_not_serviceable), errors)
    }

    @Test
    fun locationInsideAStoreRadiusSelectsThatStore() {
        // Loads the stores into the repository first, so the location below can be matched to one
        // of them.
        repository.insertStores(repository.getCountryStates().blockingGet())
        val presenter = presenter()
        // About 100 m from the Lower Parel store (radius 300 m), hundreds of km from Whitefield.
        presenter.detectStore(Location("gps").apply { latitude = 18.9986; longitude = 72.8258 }, null)
        idleUntil { selected.isNotEmpty() }

        assertEquals("1002", start.cache.getString("insideStore"))
        assertEquals("STORE", start.cache.getString("catchmentType"))
        assertEquals("400013", start.cache.getString("userPincode"))
        assertEquals("Store", start.cache.getString("locationSrc"))
    }
}
