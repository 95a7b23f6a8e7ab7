/*
 * Checks that CustomerRepository's getProductSiblings, running on RepositoryStart with an
 * OkHttpClient whose connect, read and write timeouts are 60 seconds each, returns one model for
 * id 8500001. That model must carry the catalogue's brand, product name and article EANs.
 */
package app.checkout

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.RepositoryStart

@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryTest {

    @Test
    fun productPageGetsTheModelWithItsSizesFromTheCatalogue() {
        // Built as NetworkModule.provideApiService builds it; AuthInterceptor (token refresh) is
        // not in the build yet and a guest call needs none.
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
        val start = RepositoryStart(client)

        // single() fails the test unless exactly one model comes back for this id.
        val product = start.repository(::CustomerRepository).getProductSiblings("8500001").blockingGet().single()

        assertEquals(8500001, product.modelId)
        assertEquals("Stride", product.brand)
        assertEquals("Men's Running Shoes", product.description?.productName)
        // The EANs are compared as an ordered list, so the articles must also come back in this
        // order.
        assertEquals(listOf("8900002500001", "8900002500002", "8900002500003", "8900002500004"), product.articles?.map { it.ean })
        // Closes the database RepositoryStart opened, once every assert has passed.
        start.db.close()
    }
}
