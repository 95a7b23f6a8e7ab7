/*
 * First builds a real cart on the repository and stores its id under carId, then applies two
 * vouchers through StorePresenter. A proxy StoreView keeps only String errors. A subscription to
 * the PurchaseFlowEventBus instance records event names. The assertions follow each apply
 * directly, without waiting.
 */
package app.voucher.flow

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.voucher.VoucherDTO
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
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

/** A voucher the cart takes sends the flow back; one it refuses shows the server's reason and stays. */
@RunWith(RobolectricTestRunner::class)
class StorePresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun acceptedVoucherGoesBackRefusedOneShowsTheReason() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CartRepository)
        // blockingGet waits on the test thread for the create-cart answer, and the cast fails if
        // the answer is of another type.
        val added = repository.createCart(CreateCart(cartLines = listOf(CartLine(itemCode = "2500004", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null))), "")
            .blockingGet() as AddToCartResponse
        // The new cart id is cached under carId before any voucher is applied.
        start.cache.put(UserCache("carId", added.cartId!!))
        val errors = ArrayList<String>()
        // onError with a non-String argument, such as a resource id, is ignored, so errors holds
        // only texts from the server.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onError" -> { if (args[0] is String) errors.add(args[0] as String); null }
                else -> null
            }
        } as StoreView
        val events = ArrayList<String>()
        // The subscription is made before any presenter call so that no event is missed. It is
        // disposed at the end because getInstance hands out a shared bus.
        val subscription = PurchaseFlowEventBus.getInstance().events().subscribe { events.add(it.event) }
        val presenter = StorePresenter(view, SchedulerProvider(), repository)

        presenter.applyVoucher(VoucherDTO.Vouchers(couponCode = "NOPE"), null)
        // NOPE is refused with the reason Invalid coupon, and no event goes out.
        assertEquals(listOf("Invalid coupon"), errors)
        assertTrue(events.isEmpty())

        presenter.applyVoucher(VoucherDTO.Vouchers(couponCode = "WELCOME10"), null)
        // WELCOME10 is taken and publishes go_back exactly once.
        assertEquals(listOf("go_back"), events)
        subscription.dispose()
        start.db.close()
    }
}
