/*
 * Two Robolectric tests of the mini product sheet. The first inflates the sheet's view on its own
 * and checks the type of its root. The second drives the presenter through a proxy view whose
 * handler stores the product and the count it is handed, and the test waits on each stored value
 * before taking the next step. The add to cart therefore starts only after the load has delivered
 * its PdVm. The scanned article's position in that product is the index the add call takes.
 */
package app.mimedex

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/** A scanned EAN opens its model on the mini product sheet, and adding the scanned size puts it in a cart. */
@RunWith(RobolectricTestRunner::class)
class MiniProductPresenterTest {

    @After
    fun tearDown() {
        // Stops the global Koin context after each test, so none of it carries over into the next
        // test in the same process.
        stopKoin()
    }

    @Test
    fun sheetCreatesItsViewWithItsBinding() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The container and saved state are both null, so the sheet builds its view without a
        // parent, and the returned root is the layout's own top view.
        val root = MiniProductDetailsSheet().onCreateView(LayoutInflater.from(context), null, null)
        assertTrue(root is LinearLayout)
    }

    @Test
    fun scannedEanShowsItsModelAndAddsToCart() {
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CustomerRepository)
        var shown: PdVm? = null
        var count: Int? = null
        // isNetworkAvailable answers true so the presenter goes ahead with its calls. showProduct
        // and showCount only store their first argument for the waits below, and every other call
        // gets null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MiniProductDetailsView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showProduct" -> { shown = args[0] as PdVm; null }
                "showCount" -> { count = args[0] as Int; null }
                else -> null
            }
        } as MiniProductDetailsView
        val presenter = MiniProductPresenter(view, repository, SchedulerProvider())

        // The size 8 article of model 8500001, as the scanner hands its EAN to the sheet.
        presenter.loadProductDetails(null, "8900002500002", 1001)
        // The add needs the loaded PdVm, so the test waits for showProduct before going on.
        idleUntil { shown != null }
        val product = shown!!
        // The EAN passed to the load as a string is matched here as a Long. indexOfFirst gives -1
        // when no article carries it.
        val scanned = product.articles!!.indexOfFirst { it.ean == 8900002500002L }
        presenter.addArticleToCart(product, scanned, null)
        idleUntil { count != null }

        assertEquals("8500001", product.basicDetails?.modelId)
        assertTrue(scanned >= 0)
        assertTrue(count!! >= 1)
        // A non-blank carId in the start's cache shows that the add left a cart id behind.
        assertTrue(start.cache.getString("carId").isNotBlank())
        // The database is closed by hand here because the @After only stops Koin.
        start.db.close()
    }
}
